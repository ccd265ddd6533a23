// Stand-in for the host class net.minecraft.client.renderer.entity.ThrownItemRenderer: only the members the mod calls, doing plain work.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/** Draws a thrown entity as its item's flat sprite. */
public class ThrownItemRenderer<T extends Entity> extends EntityRenderer<T> {
    public ThrownItemRenderer(EntityRendererProvider.Context ctx) { super(ctx); }
    @Override public ResourceLocation m_5478_(T e) { return new ResourceLocation("minecraft", "textures/atlas/blocks.png"); }
}
