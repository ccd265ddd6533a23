/*
 * Runs client-only registration on the mod event bus. It registers a "look" property for the card
 * item computed by CardItem.look, and renderers for the paper ball, statue and logo entities. It
 * also adds a TalkHeadLayer to every player skin renderer, which is what the head hiding in
 * ClientEvents relies on.
 */
package com.jalravex.guiltymap.client;

import com.jalravex.guiltymap.ModRegistry;
import com.jalravex.guiltymap.item.CardItem;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Клиентская (только!) регистрация: свойства предметов, рендереры сущностей и слои игрока.
 * {@code Dist.CLIENT} не даёт dedicated серверу загрузить этот класс с обращениями к клиентским
 * классам рендеринга.
 */
@Mod.EventBusSubscriber(modid = "guiltymap", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientSetup {

    private ClientSetup() {}

    @SubscribeEvent
    public static void setup(FMLClientSetupEvent e) {
        // enqueueWork defers the item property registration to the main thread after Forge's
        // parallel setup stage.
        e.enqueueWork(() -> ItemProperties.register(ModRegistry.CARD.get(),
                new ResourceLocation("guiltymap", "look"),
                (st, level, ent, seed) -> CardItem.look(st)));
    }

    @SubscribeEvent
    public static void renderers(EntityRenderersEvent.RegisterRenderers e) {
        // The paper ball reuses vanilla ThrownItemRenderer, so it is drawn as a flat item sprite.
        e.registerEntityRenderer(ModRegistry.PAPER_BALL_ENTITY.get(), ThrownItemRenderer::new);
        e.registerEntityRenderer(ModRegistry.STATUE.get(), StatueRenderer::new);
        e.registerEntityRenderer(ModRegistry.LOGO.get(), LogoRenderer::new);
    }

    @SubscribeEvent
    public static void layers(EntityRenderersEvent.AddLayers e) {
        // слой рта добавляется рендерерам всех скин-моделей игрока
        for (String skin : e.getSkins()) {
            LivingEntityRenderer<?, ?> r = e.getSkin(skin);
            // Skin renderers that are not PlayerRenderer get no mouth layer.
            if (r instanceof PlayerRenderer pr) {
                pr.m_115326_(new TalkHeadLayer(pr));
            }
        }
    }
}
