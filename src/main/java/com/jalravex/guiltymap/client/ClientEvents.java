/*
 * Handles three client-side jobs. At every tick end it publishes the local player's UUID into
 * TalkState.self, or null without a player. On login it applies chat settings once, guarded by a
 * flag file. Around each player render it hides the vanilla head and hat while TalkHeadLayer
 * reports an open mouth, then restores them. pre and post share the hidden flag and
 * TalkHeadLayer.hatShown, so they depend on each Post following its own Pre.
 */
package com.jalravex.guiltymap.client;

import com.jalravex.guiltymap.voice.TalkState;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * {@code value = Dist.CLIENT} в {@code @Mod.EventBusSubscriber} — класс регистрируется только на
 * клиенте, на dedicated сервере он не загружается (подписчики тут ссылаются на клиентские классы
 * вроде {@code Minecraft}).
 *
 * Пока рот игрока открыт (см. {@link TalkHeadLayer}), ванильные голова и шляпа модели скрываются.
 */
@Mod.EventBusSubscriber(modid = "guiltymap", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class ClientEvents {

    private ClientEvents() {}

    /** Запоминает UUID своего игрока для {@link TalkState}. */
    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent e) {
        if (e.phase != TickEvent.Phase.END) return;
        LocalPlayer me = Minecraft.m_91087_().f_91074_;
        TalkState.self = me == null ? null : me.m_20148_();
    }

    /**
     * Первый вход: один раз подстраиваем настройки чата. Файл-флаг {@code config/guiltymap_chat_done.txt}
     * означает, что настройки уже применены, — повторно их не трогаем, чтобы не стирать правки игрока.
     */
    @SubscribeEvent
    public static void login(ClientPlayerNetworkEvent.LoggingIn e) {
        var mc = Minecraft.m_91087_();
        Path flag = mc.f_91069_.toPath().resolve("config").resolve("guiltymap_chat_done.txt");
        if (Files.exists(flag)) return;
        mc.f_91066_.m_232110_().m_231514_(0.7);
        mc.f_91066_.m_232113_().m_231514_(0.55);
        mc.f_91066_.m_232116_().m_231514_(0.25);
        mc.f_91066_.m_232117_().m_231514_(0.6);
        // Options are saved before the flag is written; if writing the flag fails, the exception
        // is swallowed and the settings are applied again on the next login.
        mc.f_91066_.m_92169_();
        try {
            Files.createDirectories(flag.getParent());
            Files.writeString(flag, "chat resized by guiltymap");
        } catch (IOException ignore) {}
    }

    // голова модели скрыта в pre и должна вернуться в post
    private static boolean hidden;

    @SubscribeEvent
    public static void pre(RenderPlayerEvent.Pre e) {
        if (!(e.getEntity() instanceof AbstractClientPlayer p)) return;
        // Openness up to 0.02 counts as closed, so the vanilla head stays visible for a nearly
        // shut mouth.
        if (TalkHeadLayer.openFor(p) <= 0.02f) return;
        var model = e.getRenderer().m_7200_();
        TalkHeadLayer.hatShown = model.f_102809_.f_104207_;   // запоминаем видимость шляпы, чтобы вернуть её в post
        model.f_102808_.f_104207_ = false;  // голова
        model.f_102809_.f_104207_ = false;  // шляпа
        // Only set when something was actually hidden, so post does nothing for players rendered
        // with a closed mouth.
        hidden = true;
    }

    @SubscribeEvent
    public static void post(RenderPlayerEvent.Post e) {
        if (!hidden) return;
        hidden = false;
        var model = e.getRenderer().m_7200_();
        // The head is always made visible again, while the hat returns to whatever visibility it
        // had before pre.
        model.f_102808_.f_104207_ = true;
        model.f_102809_.f_104207_ = TalkHeadLayer.hatShown;
    }
}
