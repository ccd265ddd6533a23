// Stand-in for the host class net.minecraft.client.renderer.entity.EntityRenderer: only the members the mod calls, doing plain work.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context ctx) {}
    /** render: the base pass draws nothing of its own */
    public void m_7392_(T e, float yaw, float partialTicks, PoseStack pose, MultiBufferSource buffers, int light) {}
    /** getTextureLocation */
    public abstract ResourceLocation m_5478_(T e);
    /** shouldShowName */
    protected boolean m_6512_(T e) { return false; }
}
