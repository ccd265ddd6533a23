/*
 * Runs a scripted client session when the GM_AUTOTEST environment variable is set. The first time
 * a title screen initializes, it opens a test world. After that, every client tick end advances a
 * counter and fires commands, camera teleports and screenshots at fixed tick numbers. Commands run
 * on the integrated server as the local player with permission level 4, so the script needs a
 * single-player world. The promo, ref, statue and quit scripts count with scriptTick, the default
 * court run counts with courtTick, and each script ends with a final client call at its last tick.
 */
package com.jalravex.guiltymap.client;

import com.jalravex.guiltymap.GuiltyMap;
import com.jalravex.guiltymap.game.CourtGame;
import com.jalravex.guiltymap.voice.TalkState;

import java.util.UUID;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;
import net.minecraft.client.gui.screens.GenericDirtMessageScreen;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.client.tutorial.TutorialSteps;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Тест-автомат клиента (включается переменной GM_AUTOTEST). По таймеру ставит камеру через
 * /tp, выполняет команды и снимает кадры.
 */
@Mod.EventBusSubscriber(modid = "guiltymap", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class AutoTest {

    /**
     * GM_AUTOTEST: promo — скрин-тур для рекламы; ref — обзор здания в мире reftest; statue — осмотр
     * статуи; quit — проверка выхода из мира; любое другое значение — прогон заседания.
     */
    private static final String MODE = System.getenv("GM_AUTOTEST");
    /**
     * Set once the world has been opened and never cleared, so a later title screen, such as the
     * one quit mode returns to, does not open the world again.
     */
    private static boolean opened;
    /**
     * courtTick drives only the default court run and advances only while both player and level
     * exist; scriptTick drives the other modes; neither is ever reset.
     */
    private static int courtTick, scriptTick;

    private static void log(String s) { GuiltyMap.LOG.info("[GMTEST] " + s); }

    /**
     * Sends one command line to the integrated server; without an integrated server or a local
     * player it returns before logging, so no "cmd" line appears.
     */
    private static void cmd(String c) {
        var mc = Minecraft.m_91087_();
        IntegratedServer srv = mc.m_91092_();
        if (srv == null || mc.f_91074_ == null) return;
        UUID id = mc.f_91074_.m_20148_();
        // The command is queued on the server thread and the player is looked up there by UUID; if
        // that player is gone by then, the command is silently dropped, and the log line below is
        // written before it actually runs.
        srv.execute(() -> {
            ServerPlayer sp = srv.m_6846_().m_11259_(id);
            if (sp != null) {
                // уровень 4 — права оператора для /tp, /gamemode и /court
                srv.m_129892_().m_230957_(sp.m_20203_().m_81325_(4), c);
            }
        });
        log("cmd " + c);
    }

    /**
     * The callback logs only when the screenshot routine reports back, so the "shot" log line can
     * lag the tick that requested it.
     */
    private static void shot(String n) {
        var mc = Minecraft.m_91087_();
        Screenshot.m_92295_(mc.f_91069_, n + ".png", mc.m_91385_(), c -> log("shot " + n));
    }

    private static void state() {
        IntegratedServer srv = Minecraft.m_91087_().m_91092_();
        // The game state is read inside a server task because CourtGame is server-side.
        if (srv != null) srv.execute(() -> log("state " + CourtGame.get().debug()));
    }

    @SubscribeEvent
    public static void screen(ScreenEvent.Init.Post e) {
        if (MODE == null || opened) return;
        if (e.getScreen() instanceof TitleScreen) {
            opened = true;
            var mc = Minecraft.m_91087_();
            // The world load is handed to m_6937_ instead of running inside the screen init
            // handler; ref mode opens "reftest" and every other mode opens "gmtest".
            mc.m_6937_(() -> mc.m_231466_()
                    .m_233133_(e.getScreen(), "ref".equals(MODE) ? "reftest" : "gmtest"));
        }
    }

    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent e) {
        // ClientTickEvent fires in both START and END phases, so filtering to END makes each
        // counter step once per tick.
        if (MODE == null || e.phase != TickEvent.Phase.END) return;
        var mc = Minecraft.m_91087_();
        mc.f_91066_.f_92126_ = false;
        // Every tick the tutorial is forced back to NONE in both the options and the tutorial
        // object whenever it has drifted.
        if (mc.f_91066_.f_92030_ != TutorialSteps.NONE) {
            mc.f_91066_.f_92030_ = TutorialSteps.NONE;
            mc.m_91301_().m_120588_(TutorialSteps.NONE);
            mc.m_91300_().m_94919_();
        }
        // A pause screen is dismissed while a level is loaded so the timed script keeps advancing.
        if (mc.f_91080_ instanceof PauseScreen && mc.f_91073_ != null)
            mc.m_91152_(null);

        if ("promo".equals(MODE)) { // скрин-тур для рекламы
            if (mc.f_91073_ != null) scriptTick++;
            String me = mc.f_91074_ == null ? "" : mc.f_91074_.m_36316_().getName();
            // Example timing with nine cameras: the window is resized at 20, spectator mode starts
            // at 40, camera i teleports at 200+60i and is shot 40 ticks later, the last shot is at
            // 720, and the end call is at 200+540+20 = 760.
            if (scriptTick == 20) { mc.m_91268_().m_166447_(1920, 1080); mc.f_91066_.m_231837_().m_231514_(75); }
            if (scriptTick == 40) { cmd("gamemode spectator " + me); cmd("court promo"); mc.f_91066_.f_92062_ = true; }
            // Each entry is "x y z yaw pitch" for /tp, followed by the screenshot name.
            String[][] cams = {
                    {"4.5 -55.6 -15.5 162 16", "promo_main"},
                    {"0.5 -55.8 -14.5 180 14", "promo_center"},
                    {"0.5 -57.6 -26.0 180 -6", "promo_judge"},
                    {"12.5 -57.3 -24.5 90 8", "promo_lawyers"},
                    {"-6.5 -57.4 -19.5 90 8", "promo_jury"},
                    {"0.5 -58.3 2.5 180 3", "promo_lobby"},
                    {"0.5 -58.4 3.5 180 -8", "promo_lobby_logo"},
                    {"3.5 -58.6 -1.5 160 -18", "promo_logo_close"},
                    {"-0.6 -60 -9.5 -90 4", "promo_creator"}};
            for (int i = 0; i < cams.length; i++) {
                if (scriptTick == 200 + i * 60) cmd("tp " + me + " " + cams[i][0]);
                if (scriptTick == 240 + i * 60) shot(cams[i][1]);
            }
            if (scriptTick == 200 + cams.length * 60 + 20) mc.m_91395_();
            return;
        }
        if ("ref".equals(MODE)) { // обзор здания
            if (mc.f_91073_ != null) scriptTick++;
            String me = mc.f_91074_ == null ? "" : mc.f_91074_.m_36316_().getName();
            // With seven cameras, camera i teleports at 120+60i and is shot at 160+60i; the last
            // shot is at 520 and the run ends at 560.
            if (scriptTick == 20) { mc.m_91268_().m_166447_(1600, 900); mc.f_91066_.m_231837_().m_231514_(80); }
            if (scriptTick == 40) { cmd("gamemode spectator " + me); cmd("time set 6000"); mc.f_91066_.f_92062_ = true; }
            String[][] cams = {
                    {"-33.5 -57.4 3.5 -90 12", "ref_from_seats"},
                    {"-19.5 -56.5 3.5 90 18", "ref_from_judge"},
                    {"-33.5 -53.6 -7.5 -50 32", "ref_overview"},
                    {"-27.5 -57.6 -7.5 0 25", "ref_desks"},
                    {"-15.5 -54.6 3.5 -90 30", "ref_judge_back"},
                    {"-67.5 -58.4 8.5 180 22", "ref_room"},
                    {"-47.5 -55 3.5 -90 10", "ref_outside"}};
            for (int i = 0; i < cams.length; i++) {
                if (scriptTick == 120 + i * 60) cmd("tp " + me + " " + cams[i][0]);
                if (scriptTick == 160 + i * 60) shot(cams[i][1]);
            }
            if (scriptTick == 120 + cams.length * 60 + 20) mc.m_91395_();
            return;
        }
        if ("statue".equals(MODE)) { // осмотр статуи с трёх точек
            if (mc.f_91073_ != null) scriptTick++;
            String me = mc.f_91074_ == null ? "" : mc.f_91074_.m_36316_().getName();
            // The first view waits 140 ticks before its shot, while the later two wait 30.
            if (scriptTick == 60) cmd("tp " + me + " -0.8 -60 -9.5 -90 5");
            if (scriptTick == 200) shot("gm_statue");
            if (scriptTick == 210) cmd("tp " + me + " 0.5 -60 -8.5 -115 5");
            if (scriptTick == 240) shot("gm_statue_far");
            if (scriptTick == 250) cmd("tp " + me + " 4.5 -60 -9.5 90 0");
            if (scriptTick == 280) shot("gm_statue_wall");
            if (scriptTick == 300) mc.m_91395_();
            return;
        }
        if ("quit".equals(MODE)) { // проверка выхода из мира во время заседания
            // Once scriptTick is positive it keeps counting after the level is unloaded, which is
            // what lets the checks at 500 and 520 run on the title screen.
            if (mc.f_91073_ != null || scriptTick > 0) scriptTick++;
            if (scriptTick == 40) cmd("court start test");
            if (scriptTick == 300 && mc.f_91073_ != null) { // выходим из мира, как это делает игрок
                log("quit: leaving world");
                mc.f_91073_.m_7462_();
                mc.m_91320_(new GenericDirtMessageScreen(Component.m_237113_("save")));
                // Opening this TitleScreen triggers screen() again, but opened is already true, so
                // no world is reloaded.
                mc.m_91152_(new TitleScreen());
            }
            if (scriptTick == 500) {
                log("quit: still alive on title, screen=" + (mc.f_91080_ == null ? "-" : mc.f_91080_.getClass().getSimpleName()));
                shot("gm_after_quit");
            }
            if (scriptTick == 520) mc.m_91395_();
            return;
        }
        // прогон заседания по шагам
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;
        courtTick++;
        String me = mc.f_91074_.m_36316_().getName();
        switch (courtTick) {
            case 20 -> { mc.m_91268_().m_166447_(1600, 900); mc.f_91066_.f_92062_ = false; cmd("time set 6000"); }
            case 60 -> cmd("tp " + me + " ~ ~ ~ 180 10");
            case 100 -> shot("gm_lobby");
            // Moves the camera 4 blocks toward negative z while facing 180 with pitch 15.
            case 110 -> cmd("execute positioned ~ ~ ~ run tp " + me + " ~ ~ ~-4 180 15");
            case 140 -> shot("gm_lobby_board");
            // Relative move: up 6 and 11.5 blocks toward negative z, looking down at 25 degrees.
            case 150 -> cmd("tp " + me + " ~ ~6 ~-11.5 180 25");
            case 200 -> shot("gm_hall");
            case 210 -> cmd("court start test");
            case 360 -> { shot("gm_judge_view"); state(); }
            case 380 -> cmd("court panel");
            case 420 -> shot("gm_judge_panel");
            // Closes the panel opened at 380 so the following steps are not blocked by it.
            case 430 -> mc.m_91152_(null);
            case 440 -> cmd("court crime 1");
            case 480 -> { state(); cmd("tp " + me + " ~ ~1 ~6 180 -12"); }
            case 660 -> { shot("gm_evidence_screen"); state(); }
            case 680 -> cmd("court panel");
            case 705 -> shot("gm_panel_pending");
            case 712 -> mc.m_91152_(null);
            case 720 -> cmd("court evidence accept");
            case 760 -> shot("gm_evidence_accepted");
            case 780 -> cmd("tp " + me + " ~-7 ~-3 ~6 90 10"); // к присяжным
            case 820 -> shot("gm_jury");
            case 840 -> cmd("court next");
            case 890 -> { shot("gm_vote"); state(); }
            case 900 -> cmd("court panel");
            case 912 -> shot("gm_panel_verdict");
            case 920 -> cmd("court verdict guilty");
            case 950 -> { shot("gm_result"); state(); }
            case 1060 -> { shot("gm_case2"); state(); }
            case 1080 -> cmd("court stop");
            // Front third-person view shows the player's face for the talk screenshots that
            // follow.
            case 1140 -> { state(); shot("gm_end"); mc.f_91066_.m_92157_(CameraType.THIRD_PERSON_FRONT); }
            case 1170 -> shot("gm_talk");
            // Forces the mouth shut after the animation window ends at 1174, so gm_talk_closed
            // shows it closed.
            case 1180 -> TalkState.force(mc.f_91074_.m_20148_(), 0);
            case 1190 -> shot("gm_talk_closed");
            case 1200 -> mc.m_91395_();
            default -> {}
        }
        // The mouth openness swings between 0.5 and 1.0; for example, at courtTick = 1150, 460 rad
        // reduces to about 1.33 rad, sin is about 0.97, and the value is about 0.99.
        if (courtTick > 1140 && courtTick < 1175) // рот открывается и закрывается, как во время речи
            TalkState.force(mc.f_91074_.m_20148_(),
                    0.5f + 0.5f * (float) Math.abs(Math.sin(courtTick * 0.4)));
    }

    private AutoTest() {}
}
