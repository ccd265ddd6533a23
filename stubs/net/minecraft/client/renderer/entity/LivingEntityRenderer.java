// Stand-in for the host class net.minecraft.client.renderer.entity.LivingEntityRenderer: only the members the mod calls, doing plain work.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

/** Draws the model's visible parts with the entity's texture, then each layer. */
public abstract class LivingEntityRenderer<T extends LivingEntity, M extends HumanoidModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected final M model;
    private final List<RenderLayer<T, M>> layers = new ArrayList<>();
    protected LivingEntityRenderer(EntityRendererProvider.Context ctx, M model, float shadow) { super(ctx); this.model = model; }
    /** addLayer */
    public final boolean m_115326_(RenderLayer<T, M> layer) { return layers.add(layer); }
    @Override public M m_7200_() { return model; }
    /** getOverlayCoords */
    public static int m_115338_(LivingEntity e, float white) { return 0; }
    /**
     * Unlike the game's render, this stub skips setupAnim, body rotation and scaling, and passes
     * zero for limb swing, age and pitch to each layer.
     */
    @Override public void m_7392_(T e, float yaw, float pt, PoseStack ps, MultiBufferSource buf, int light) {
        var vc = buf.m_6299_(RenderType.m_110458_(m_5478_(e)));
        model.root.m_104301_(ps, vc, light, 0);
        for (RenderLayer<T, M> l : layers) l.m_6494_(ps, buf, light, e, 0, 0, pt, 0, yaw, 0);
        super.m_7392_(e, yaw, pt, ps, buf, light);
    }
}
