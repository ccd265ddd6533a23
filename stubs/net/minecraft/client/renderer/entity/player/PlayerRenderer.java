// Stand-in for the host class net.minecraft.client.renderer.entity.player.PlayerRenderer: only the members the mod calls, doing plain work.
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

/** Draws a player between RenderPlayerEvent.Pre and Post; a cancelled Pre skips it. */
public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    /**
     * The game's constructor adds armor, held-item, cape and other layers; this adds none.
     */
    public PlayerRenderer(EntityRendererProvider.Context ctx, boolean slim) {
        super(ctx, new PlayerModel<>(ctx.m_174023_(slim ? ModelLayers.f_171166_ : ModelLayers.f_171162_), slim), 0.5f);
    }
    @Override public ResourceLocation m_5478_(AbstractClientPlayer p) { return p.m_108560_(); }
    /**
     * The game sets model part visibility first; this stub does not.
     */
    @Override public void m_7392_(AbstractClientPlayer p, float yaw, float pt, PoseStack ps, MultiBufferSource buf, int light) {
        if (MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(p, this))) return;
        super.m_7392_(p, yaw, pt, ps, buf, light);
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(p, this));
    }
}
