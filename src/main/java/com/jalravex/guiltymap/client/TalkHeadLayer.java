/*
 * Draws a hinged copy of the head on players who are talking, so the mouth appears to open. The
 * open amount for each player comes from TalkState. Above a small threshold the layer builds its
 * static model parts once, then draws them in the head's transform: a fixed jaw strip, a top part
 * tilted by the open amount, optionally the outer-layer copies of both, and two thin plates
 * textured with the mouth image. The parts are shared statics, so every player uses the same
 * models, and the rotations are set again before each draw.
 */
package com.jalravex.guiltymap.client;

import com.jalravex.guiltymap.voice.TalkState;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

/** Открывающийся рот у говорящего игрока. */
public class TalkHeadLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    private static final ResourceLocation MOUTH = new ResourceLocation("guiltymap", "textures/entity/mouth.png");

    /**
     * Shared by all instances and created lazily in build.
     */
    private static ModelPart top, jaw, hatTop, hatJaw, mouthTop, mouthJaw;
    /** рисовать ли внешний слой головы (шляпу) у открытого рта */
    static boolean hatShown = true;

    public TalkHeadLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent) {
        super(parent);
    }

    private static void build() {
        // A non-null top means every part has been built.
        if (top != null) return;
        MeshDefinition m = new MeshDefinition();
        // The top cube (y -6..0, z -8..0 around a pivot at y -2, z 4) covers head rows -8..-2 and
        // hinges at the back of the head; the jaw is the bottom 2 px. A texture offset of (0,6)
        // shifts the side faces down 6 rows, so the 2 px jaw sides sample skin rows 14–15 while
        // the top's 6 px sides use rows 8–13. That offset would also take the jaw's underside from
        // rows 6–13, so a flat plate 0.01 below it, laid from (0,0) or (32,0), shows the bottom face.
        PartDefinition r = m.m_171576_();
        // верх головы — откидывается на шарнире у затылка
        r.m_171599_("top", CubeListBuilder.m_171558_().m_171514_(0, 0)
                        .m_171481_(-4, -6, -8, 8, 6, 8), PartPose.m_171419_(0, -2, 4));
        // нижняя полоска головы (челюсть) — неподвижна
        r.m_171599_("jaw", CubeListBuilder.m_171558_().m_171514_(0, 6)
                        .m_171481_(-4.0F, -2, -4, 8, 2, 8).m_171514_(0, 0).m_171481_(-4, 0.01F, -4, 8, 0, 8), PartPose.f_171404_);
        // то же для внешнего слоя (шляпы)
        r.m_171599_("hat_top", CubeListBuilder.m_171558_().m_171514_(32, 0)
                .m_171488_(-4, -6, -8, 8, 6, 8, new CubeDeformation(0.5F)), PartPose.m_171419_(0, -2, 4));
        // The hat copies use the skin's outer-layer region at u 32 and are inflated by 0.5.
        r.m_171599_("hat_jaw", CubeListBuilder.m_171558_().m_171514_(32, 6)
                .m_171488_(-4, -2, -4, 8, 2, 8, new CubeDeformation(0.5F))
                .m_171514_(32, 0).m_171488_(-4, 0.51F, -4, 8, 0, 8, new CubeDeformation(0.5F, 0F, 0.5F)), PartPose.f_171404_);
        // 64×64 matches the player skin texture size.
        ModelPart root = LayerDefinition.m_171565_(m, 64, 64).m_171564_();
        top = root.m_171324_("top");
        jaw = root.m_171324_("jaw");
        hatTop = root.m_171324_("hat_top");
        hatJaw = root.m_171324_("hat_jaw");
        // тонкие пластины с текстурой рта внутри головы
        MeshDefinition mm = new MeshDefinition();
        PartDefinition mr = mm.m_171576_();
        // Each plate is 0.05 thick and inset 0.1 from the head edges; mt sits just below the top
        // part's underside and shares its pivot, so it swings with it, and mj lies just above the
        // jaw's top face at y -2.
        mr.m_171599_("mt", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-3.9F, 0.01F, -7.9F, 7.8F, 0.05F, 7.8F), PartPose.m_171419_(0, -2, 4));
        mr.m_171599_("mj", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-3.9F, -2.06F, -3.9F, 7.8F, 0.05F, 7.8F), PartPose.f_171404_);
        ModelPart mroot = LayerDefinition.m_171565_(mm, 32, 32).m_171564_();
        mouthTop = mroot.m_171324_("mt");
        mouthJaw = mroot.m_171324_("mj");
    }

    /**
     * Looked up by the player's UUID.
     */
    public static float openFor(AbstractClientPlayer p) { return TalkState.open(p.m_20148_()); }

    @Override
    public void m_6494_(PoseStack ps, MultiBufferSource buf, int light, AbstractClientPlayer p,
                       float limb, float limbAmt, float pt, float age, float yaw, float pitch) {
        float open = openFor(p);
        // Nothing is drawn when the mouth is almost closed (at or below 0.02) or when the player
        // is invisible.
        if (open <= 0.02f || p.m_20145_()) return;
        build();
        // угол раскрытия рта
        float a = -0.15f - open * 0.45f;
        // The overlay value makes hurt tinting match the rest of the body.
        int ov = LivingEntityRenderer.m_115338_(p, 0f);

        ps.m_85836_();
        // Applies the head's position and rotation, so the parts follow its yaw and pitch.
        this.m_117386_().f_102808_.m_104299_(ps);
        VertexConsumer skin = buf.m_6299_(RenderType.m_110473_(p.m_108560_()));
        // The tilt is -0.15 rad plus 0.45 rad per unit of openness; e.g. open 0.5 gives -0.375. It
        // is set every frame because the parts are shared between players.
        top.f_104203_ = a;
        hatTop.f_104203_ = a;
        jaw.m_104301_(ps, skin, light, ov);
        top.m_104301_(ps, skin, light, ov);
        if (hatShown) {
            hatJaw.m_104301_(ps, skin, light, ov);
            hatTop.m_104301_(ps, skin, light, ov);
        }
        // The mouth plates use their own texture buffer.
        VertexConsumer mouth = buf.m_6299_(RenderType.m_110458_(MOUTH));
        // Given the same tilt as top, so the plate stays on the top part's underside.
        mouthTop.f_104203_ = a;
        mouthJaw.m_104301_(ps, mouth, light, ov);
        mouthTop.m_104301_(ps, mouth, light, ov);
        ps.m_85849_();
    }
}
