/*
 * Fixed logo entity. The constructor sets f_19794_ and calls m_20242_ and m_20331_ with true, and
 * the other overrides are empty or return constants, so it keeps no synced or saved state of its
 * own. m_6921_ builds a box centred on the position: W wide in x, H tall in y and 1 deep in z.
 */
package com.jalravex.guiltymap.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/** Большая вывеска-логотип: неподвижна, без гравитации, неуязвима, с ней нельзя столкнуться. */
public class LogoEntity extends Entity {

    public static final float H = 2.4f;
    public static final float W = 5.0285716f;

    public LogoEntity(EntityType<? extends LogoEntity> type, Level level) {
        super(type, level);
        f_19794_ = true;
        m_20242_(true);
        m_20331_(true);
    }

    @Override protected void m_8097_() {}
    @Override protected void m_7378_(CompoundTag tag) {}
    @Override protected void m_7380_(CompoundTag tag) {}

    @Override public void m_8119_() {}
    @Override public boolean m_6087_() { return false; }
    @Override public boolean m_6094_() { return false; }
    @Override public AABB m_6921_() { return new AABB(m_20185_() - W / 2, m_20186_() - H / 2, m_20189_() - 0.5, m_20185_() + W / 2, m_20186_() + H / 2, m_20189_() + 0.5); }
    /**
     * dist is compared with 64 squared, so it is a squared distance; anything nearer than 64
     * blocks passes.
     */
    @Override public boolean m_6783_(double dist) { return dist < 64.0 * 64.0; }
}
