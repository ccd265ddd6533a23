/*
 * Renders a statue entity as a player figure wearing the skin of its recorded owner. Each frame is
 * delegated to one of two inner player renderers, wide-armed or slim-armed, picked by the cached
 * skin model. SKINS maps each owner name to a texture and a slim flag. On the first lookup a
 * default skin is cached and returned at once, while a background task fetches the real profile
 * skin and swaps the entry on the client thread, so later frames use it.
 */
package com.jalravex.guiltymap.client;

import com.jalravex.guiltymap.item.StatueEntity;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;

/** Статуя в виде игрока со скином владельца. */
public class StatueRenderer extends EntityRenderer<StatueEntity> {

    /**
     * Both variants are built once, because the chosen model can change after the real skin
     * arrives.
     */
    private final Inner wide;
    private final Inner slim;

    /** рендер от обычного игрока — с предметом в руке */
    static final class Inner extends LivingEntityRenderer<StatueEntity, PlayerModel<StatueEntity>> {
        /**
         * The slim flag selects the slim-arm model layer; the item layer makes held items show on
         * the statue.
         */
        Inner(EntityRendererProvider.Context c, boolean slim) {
            super(c, new PlayerModel<>(c.m_174023_(slim ? ModelLayers.f_171166_ : ModelLayers.f_171162_), slim), 0.5f);
            this.m_115326_(new ItemInHandLayer<>(this, c.m_234598_()));
        }

        @Override
        public ResourceLocation m_5478_(StatueEntity e) { return skin(e); }

        /**
         * Returns false for every statue, so no name tag is drawn.
         */
        @Override
        protected boolean m_6512_(StatueEntity e) { return false; }

        @Override
        public void m_7392_(StatueEntity e, float yaw, float pt, PoseStack ps, MultiBufferSource buf, int light) {
            // The arm poses are set before super because the model reads them while posing; a
            // raised statue lifts one arm in the spear-throw pose, and the other arm stays empty.
            this.m_7200_().f_102816_ = e.raised() ? HumanoidModel.ArmPose.THROW_SPEAR : HumanoidModel.ArmPose.ITEM;
            this.m_7200_().f_102815_ = HumanoidModel.ArmPose.EMPTY;
            super.m_7392_(e, yaw, pt, ps, buf, light);
        }
    }

    public StatueRenderer(EntityRendererProvider.Context c) {
        super(c);
        this.wide = new Inner(c, false);
        this.slim = new Inner(c, true);
    }

    /**
     * Keyed by owner name, so statues whose owners share a name share one entry; a value is
     * [texture, Boolean slim].
     */
    private static final Map<String, Object[]> SKINS = new ConcurrentHashMap<>(); // name -> [skin, isSlim]

    private static Object[] info(StatueEntity e) {
        String key = e.ownerName();
        Object[] got = SKINS.get(key);
        if (got != null) return got;
        // Without an owner id, a UUID derived from the name keeps the default skin the same for
        // that name on every lookup.
        UUID id = e.ownerId().orElse(null);
        UUID skinId = id != null ? id : UUID.nameUUIDFromBytes(key.getBytes());
        Object[] def = new Object[]{DefaultPlayerSkin.m_118627_(skinId)/* vanilla default skin fallback */,
                "slim".equals(DefaultPlayerSkin.m_118629_(skinId))};
        // Stored before the fetch starts, so later frames hit the cache and each name starts at
        // most one fetch.
        SKINS.put(key, def);
        // тянем настоящий скин с сессии — фоном, без лагов
        Util.m_183991_().execute(() -> {
            // Any failure, or a profile without a skin texture, leaves the default entry in place
            // for good, since nothing retries once the entry exists.
            try {
                Minecraft mc = Minecraft.m_91087_();
                GameProfile gp = new GameProfile(id, key);
                // Profile properties are filled only when there is an id; otherwise the profile
                // carries just the name.
                if (id != null) gp = mc.m_91108_().fillProfileProperties(gp, false);
                Map<MinecraftProfileTexture.Type,
                        MinecraftProfileTexture> tex = mc.m_91109_().m_118815_(gp);
                MinecraftProfileTexture t =
                        tex.get(MinecraftProfileTexture.Type.SKIN);
                if (t == null) return;
                // The slim flag comes from the texture's "model" metadata.
                boolean isSlim = "slim".equals(t.getMetadata("model"));
                // The texture registration and cache update run on the client thread.
                mc.execute(() -> SKINS.put(key, new Object[]{
                        mc.m_91109_().m_118825_(t, MinecraftProfileTexture.Type.SKIN), isSlim}));
            } catch (Exception ignored) {}
        });
        return def;
    }

    static ResourceLocation skin(StatueEntity e) { return (ResourceLocation) info(e)[0]; }

    @Override
    public ResourceLocation m_5478_(StatueEntity e) { return skin(e); }

    @Override
    public void m_7392_(StatueEntity e, float yaw, float pt, PoseStack ps, MultiBufferSource buf, int light) {
        // The flag is read every frame, so the switch to the slim model happens as soon as the
        // real skin is cached.
        boolean isSlim = (boolean) info(e)[1];
        (isSlim ? slim : wide).m_7392_(e, yaw, pt, ps, buf, light);
    }
}
