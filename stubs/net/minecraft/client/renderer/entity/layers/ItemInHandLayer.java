// Stand-in for the host class net.minecraft.client.renderer.entity.layers.ItemInHandLayer: only the members the mod calls, doing plain work.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.LivingEntity;

/** Draws the held items; the stand-in draws none. */
public class ItemInHandLayer<T extends LivingEntity, M> extends RenderLayer<T, M> {
    public ItemInHandLayer(RenderLayerParent<T, M> parent, ItemInHandRenderer items) { super(parent); }
    @Override public void m_6494_(PoseStack ps, MultiBufferSource buf, int light, T e, float limb, float limbAmount, float pt, float age, float yaw, float pitch) {}
}
