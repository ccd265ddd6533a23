// Stand-in for the host class net.minecraft.world.phys.EntityHitResult: only the members the mod calls, doing plain work.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public class EntityHitResult extends HitResult {
    private final Entity entity;
    public EntityHitResult(Entity entity) { this.entity = entity; }
    /** getEntity */
    public Entity m_82443_() { return entity; }
}
