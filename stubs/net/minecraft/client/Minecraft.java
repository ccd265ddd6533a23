// Stand-in for the host class net.minecraft.client.Minecraft: only the members the mod calls, doing plain work.
package net.minecraft.client;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.minecraft.MinecraftSessionService;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.client.tutorial.TutorialSteps;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

/** The client: current screen, player, level, options and sounds; the launcher fills in the world and player. */
public class Minecraft implements Executor {
    private static Minecraft instance;
    public Screen f_91080_;
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public final Font f_91062_ = new Font();
    public final File f_91069_;
    public final Options f_91066_;
    public IntegratedServer server;
    public boolean running = true;
    /** What loads a world by its folder name; set by the launcher. */
    public Consumer<String> worldOpener = id -> {};
    public final Window window = new Window();
    private final SoundManager sounds = new SoundManager();
    private final List<Runnable> tasks = new ArrayList<>();

    public Minecraft(File gameDir) { instance = this; f_91069_ = gameDir; f_91066_ = new Options(gameDir); }
    /** getInstance */
    public static Minecraft m_91087_() { return instance; }
    /** setScreen: a new screen is sized to the window, initialised and announced */
    public void m_91152_(Screen s) {
        f_91080_ = s;
        if (s != null) { s.init(this, window.width, window.height); MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(s)); }
    }
    /** getSingleplayerServer */
    public IntegratedServer m_91092_() { return server; }
    /** getSoundManager */
    public SoundManager m_91106_() { return sounds; }
    /** getMusicManager */
    public MusicManager m_91397_() { return new MusicManager(); }
    /** getTutorial */
    public Tutorial m_91301_() { return new Tutorial(); }
    /** getToasts */
    public Toasts m_91300_() { return new Toasts(); }
    /** getWindow */
    public Window m_91268_() { return window; }
    /** getMainRenderTarget */
    public Window m_91385_() { return window; }
    /** stop */
    public void m_91395_() { running = false; }
    /** clearLevel(Screen): leaves the world (the host stops and saves its server), logs the player out and shows the screen meanwhile */
    public void m_91320_(Screen s) {
        if (f_91074_ != null) MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        f_91074_ = null;
        f_91073_ = null;
        if (server != null) { server.m_7570_(false); server = null; }
        m_91152_(s);
    }
    /** tell: runs the task at the next client tick */
    public void m_6937_(Runnable r) { tasks.add(r); }
    @Override public void execute(Runnable r) { tasks.add(r); }
    public void runTasks() { List<Runnable> now = new ArrayList<>(tasks); tasks.clear(); now.forEach(Runnable::run); }
    /** createWorldOpenFlows */
    public WorldOpenFlows m_231466_() { return new WorldOpenFlows(); }
    /** getMinecraftSessionService */
    public MinecraftSessionService m_91108_() { return new MinecraftSessionService(); }
    /** getSkinManager */
    public SkinManager m_91109_() { return new SkinManager(); }

    public static class MusicManager {
        /** stopPlaying: the stand-in plays no vanilla music of its own */
        public void m_120186_() {}
    }
    public static class Tutorial {
        /** setStep */
        public void m_120588_(TutorialSteps step) {}
    }
    public static class Toasts {
        /** clear */
        public void m_94919_() {}
    }
    /** The window, which is also the main render target. */
    public static class Window {
        public int width = 854, height = 480;
        /** setWindowed */
        public void m_166447_(int w, int h) { width = w; height = h; }
    }
    public class WorldOpenFlows {
        /** loadLevel */
        public void m_233133_(Screen from, String id) { worldOpener.accept(id); }
    }
    /** No sign-in service here: profiles carry no skins, so the default skin stays. */
    public static class SkinManager {
        /** getInsecureSkinInformation */
        public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> m_118815_(GameProfile p) { return Map.of(); }
        /** registerTexture */
        public ResourceLocation m_118825_(MinecraftProfileTexture t, MinecraftProfileTexture.Type type) { return new ResourceLocation("minecraft", "skins/" + t.hashCode()); }
    }
}
