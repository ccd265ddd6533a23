/*
 * Renders each LogoEntity as a single quad of the logo texture, centred on the entity origin in
 * pose-stack space, facing +Z with a +Z normal and always lit at full brightness, then lets the
 * base renderer do its own pass.
 */
package com.jalravex.guiltymap.client;

import com.jalravex.guiltymap.item.LogoEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/** Draws the logo entity as a single full-bright textured quad. */
public class LogoRenderer extends EntityRenderer<LogoEntity> {
    private static final ResourceLocation TEX = new ResourceLocation("guiltymap", "textures/misc/logo.png");

    public LogoRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
    }

    @Override
    public void m_7392_(LogoEntity logo, float f, float partialTicks, PoseStack pose,
                       MultiBufferSource buffers, int light) {
        // The push is balanced by the pop below, so any transform added in between stays local to
        // this quad.
        pose.m_85836_();
        VertexConsumer vc = buffers.m_6299_(RenderType.m_110458_(TEX));
        Matrix4f m = pose.m_85850_().m_252922_();
        Matrix3f n = pose.m_85850_().m_252943_();
        // Half-extents of the quad in blocks, matching the texture's aspect ratio.
        float w = LogoEntity.W / 2;
        // Half-height, so the quad measures about 5.03 by 2.4 blocks.
        float h = LogoEntity.H / 2;
        // Packed maximum block and sky light; the light argument passed in is ignored for the
        // quad.
        int full = 15728880;
        // Corners go bottom-left, bottom-right, top-right, top-left; V is 1 at the bottom so the
        // image is not drawn upside down.
        v(vc, m, n, -w, -h, 0.0F, 1.0F, full);
        v(vc, m, n, w, -h, 1.0F, 1.0F, full);
        v(vc, m, n, w, h, 1.0F, 0.0F, full);
        v(vc, m, n, -w, h, 0.0F, 0.0F, full);
        pose.m_85849_();
        super.m_7392_(logo, f, partialTicks, pose, buffers, light);
    }

    private static void v(VertexConsumer vc, Matrix4f m, Matrix3f n, float x, float y, float u, float vv, int light) {
        // Each vertex is opaque white so the texture colours show unchanged, with no overlay and a
        // +Z normal transformed by the pose.
        vc.m_252986_(m, x, y, 0.0F).m_6122_(255, 255, 255, 255).m_7421_(u, vv).m_86008_(OverlayTexture.f_118083_)
                .m_85969_(light).m_252939_(n, 0.0F, 0.0F, 1.0F).m_5752_();
    }

    @Override public ResourceLocation m_5478_(LogoEntity e) {
        return TEX;
    }

    @Override protected boolean m_6512_(LogoEntity e) { return false; }
}
