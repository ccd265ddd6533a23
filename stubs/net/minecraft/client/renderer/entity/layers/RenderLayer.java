// Stand-in for the host class net.minecraft.client.renderer.entity.layers.RenderLayer: only the members the mod calls, doing plain work.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.Entity;

public abstract class RenderLayer<T extends Entity, M> {
    private final RenderLayerParent<T, M> parent;
    protected RenderLayer(RenderLayerParent<T, M> parent) { this.parent = parent; }
    /** getParentModel */
    public M m_117386_() { return parent.m_7200_(); }
    /** render */
    public abstract void m_6494_(PoseStack ps, MultiBufferSource buf, int light, T e, float limb, float limbAmount, float partialTicks, float age, float yaw, float pitch);
}
