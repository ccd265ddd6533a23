// Stand-in for the host program that loads the mod: it does Forge's and the client's part only
// (load, register, set up, start the integrated server, log players in, tick) and reads console lines.
package net.minecraftforge.launch;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import de.maxhenkel.voicechat.api.VoicechatApi;
import de.maxhenkel.voicechat.api.VoicechatConnection;
import de.maxhenkel.voicechat.api.VoicechatPlugin;
import de.maxhenkel.voicechat.api.ForgeVoicechatPlugin;
import de.maxhenkel.voicechat.api.events.ClientReceiveSoundEvent;
import de.maxhenkel.voicechat.api.events.ClientSoundEvent;
import de.maxhenkel.voicechat.api.events.EventRegistration;
import de.maxhenkel.voicechat.api.events.MicrophonePacketEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Display;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Loads the mod from the compiled classes, runs a client with its integrated server in the folder
 * run/, and takes one console line at a time from stdin (see the README).
 */
public final class Launcher {
    private static final List<String> HOST = List.of("net/minecraft", "com/mojang", "de/maxhenkel", "org/");
    private static final File RUN = new File(System.getProperty("gm.run", "run"));
    private static final IEventBus FORGE = MinecraftForge.EVENT_BUS;
    private static final Minecraft MC = new Minecraft(RUN);
    private static final Map<Object, EntityRenderer<?>> RENDERERS = new LinkedHashMap<>();
    private static final EventRegistration VOICE = new EventRegistration();
    private static PlayerRenderer playerRenderer;
    private static Collection<RegisterGuiOverlaysEvent.Overlay> overlays = List.of();
    private static IntegratedServer server;
    private static String modId = "";
    private static String lastScreen = "", lastBoss = "";
    private static Map<String, String> lastTexts = Map.of();
    /** The HUD text drawn last, and the music tracks playing (space-separated). */
    public static String lastHud = "", lastMusic = "";

    public static void main(String[] args) throws Exception {
        boot();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (MC.running && (line = in.readLine()) != null) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            try {
                if (!command(line)) break;
            } catch (Exception e) {
                System.out.println("[host] " + e);
            }
            show();
        }
        // Without more input a scripted run (GM_AUTOTEST, GM_BUILD_AND_STOP) goes on until it stops.
        boolean scripted = System.getenv("GM_AUTOTEST") != null || System.getenv("GM_BUILD_AND_STOP") != null;
        for (int i = 0; i < 20000 && MC.running && scripted; i++) tick();
        if (server != null) stopServer();
        System.out.println("[host] bye");
        System.exit(0);
    }

    /** Loads the mod and opens the world, as the host does before any console line. */
    public static void boot() throws Exception {
        ServerPlayer.sink = s -> System.out.println(s);
        List<Class<?>> mod = new ArrayList<>();
        Path root = Path.of(Launcher.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (var files = Files.walk(root)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                String n = root.relativize(p).toString().replace(File.separatorChar, '/');
                // Skipping every name that contains '$' leaves nested classes unscanned, so a
                // nested @Mod.EventBusSubscriber class is never registered here, whereas Forge's
                // annotation scan includes nested classes.
                if (!n.endsWith(".class") || n.contains("$") || n.startsWith("net/minecraftforge") || HOST.stream().anyMatch(n::startsWith)) continue;
                mod.add(Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, Launcher.class.getClassLoader()));
            }
        }
        // Forge: subscribers by their annotation, then the @Mod class, then registries and setup.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Annotated subscribers are registered here before the @Mod class is constructed below,
        // while Forge constructs the mod class first and injects its automatic subscribers
        // afterwards.
        for (Class<?> c : mod) {
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (s != null && Arrays.asList(s.value()).contains(Dist.CLIENT))
                (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : FORGE).register(c);
        }
        for (Class<?> c : mod) if (c.isAnnotationPresent(Mod.class)) { modId = c.getAnnotation(Mod.class).value(); c.getConstructor().newInstance(); }
        for (String r : RegisterEvent.ORDER) modBus.post(new RegisterEvent(r));
        // Forge hands these setup events to mods on parallel worker threads and runs enqueued work
        // later on the main thread; here every listener and then the enqueued work run on this one
        // thread, in order.
        FMLCommonSetupEvent common = new FMLCommonSetupEvent();
        modBus.post(common);
        common.runWork();
        modBus.post(new EntityAttributeCreationEvent());
        FMLClientSetupEvent client = new FMLClientSetupEvent();
        modBus.post(client);
        client.runWork();
        EntityRendererProvider.Context ctx = new EntityRendererProvider.Context();
        EntityRenderersEvent.RegisterRenderers rr = new EntityRenderersEvent.RegisterRenderers();
        modBus.post(rr);
        rr.providers.forEach((type, p) -> RENDERERS.put(type, p.m_174009_(ctx)));
        playerRenderer = new PlayerRenderer(ctx, false);
        Map<String, LivingEntityRenderer<?, ?>> skins = new LinkedHashMap<>();
        skins.put("default", playerRenderer);
        skins.put("slim", new PlayerRenderer(ctx, true));
        modBus.post(new EntityRenderersEvent.AddLayers(skins));
        RegisterGuiOverlaysEvent ov = new RegisterGuiOverlaysEvent();
        modBus.post(ov);
        overlays = ov.overlays.values();
        // The voice-chat mod's part: it loads the annotated plugins.
        for (Class<?> c : mod)
            if (c.isAnnotationPresent(ForgeVoicechatPlugin.class)) {
                VoicechatPlugin p = (VoicechatPlugin) c.getConstructor().newInstance();
                p.initialize(new VoicechatApi() {});
                p.registerEvents(VOICE);
            }
        System.out.println("[host] loaded " + DeferredRegister.REGISTERED.size() + " registry entries, renderers for " + RENDERERS.keySet());
        DeferredRegister.REGISTERED.forEach((k, v) -> {
            if (v instanceof CreativeModeTab t) System.out.println("[tab] " + t.title.getString() + ": " + t.displayItems());
        });

        MC.worldOpener = Launcher::openWorld;
        MC.m_91152_(new TitleScreen());
        MC.runTasks();
        if (server == null && System.getenv("GM_AUTOTEST") == null) openWorld("world");
        show();
    }

    private static void openWorld(String id) {
        server = new IntegratedServer(new File(RUN, "saves/" + id));
        MC.server = server;
        FORGE.post(new RegisterCommandsEvent(server.m_129892_().getDispatcher()));
        FORGE.post(new ServerStartedEvent(server));
        ServerLevel level = server.m_129783_();
        Map<String, Integer> tags = new TreeMap<>();
        for (Entity e : level.entities()) for (String t : e.m_19880_()) tags.merge(t, 1, Integer::sum);
        System.out.println("[host] world " + id + ": " + level.blocks.size() + " blocks, " + level.entities().size() + " entities " + tags);
        Map<String, List<BlockPos>> ours = new TreeMap<>();
        level.blocks.forEach((pos, st) -> { if (String.valueOf(st.getBlock()).startsWith(modId + ":")) ours.computeIfAbsent(String.valueOf(st.getBlock()), k -> new ArrayList<>()).add(pos); });
        ours.forEach((b, l) -> { l.sort(Comparator.comparing(BlockPos::toString)); System.out.println("  " + b + " x" + l.size() + " e.g. at " + l.get(0).x() + " " + l.get(0).y() + " " + l.get(0).z()); });
        MC.f_91073_ = new ClientLevel();
        ServerPlayer me = join("Player");
        me.permission = 4;
        MC.f_91074_ = new LocalPlayer(MC.f_91073_, me.m_36316_());
        SimpleChannel.clientPlayer = me.m_20148_();
        SimpleChannel.clientSender = () -> server.m_6846_().m_11259_(SimpleChannel.clientPlayer);
        MC.m_91152_(null);
        FORGE.post(new ClientPlayerNetworkEvent.LoggingIn());
        tick();
    }

    private static ServerPlayer join(String name) {
        ServerLevel level = server.m_129783_();
        ServerPlayer p = new ServerPlayer(server, level, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name));
        BlockPos s = level.m_220360_();
        p.m_7678_(s.x() + 0.5, s.y(), s.z() + 0.5, 0, 0);
        server.m_6846_().m_11314_().add(p);
        level.m_7967_(p);
        FORGE.post(new PlayerEvent.PlayerLoggedInEvent(p));
        return p;
    }

    private static void stopServer() {
        // Only ServerStoppingEvent is posted here, while a Forge server also posts a logout event
        // for each connected player and ServerStoppedEvent once it has stopped.
        FORGE.post(new ServerStoppingEvent(server));
        server.m_195514_(false, true, true);
        if (MC.server == server) MC.server = null;
        server = null;
    }

    private static void tick() {
        if (server != null) {
            server.runTasks();
            FORGE.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
            server.m_129783_().tick();
            // No PlayerTickEvent is posted for any player, unlike Forge, which posts one at the
            // start and one at the end of every player's tick; here only item cooldowns advance.
            for (ServerPlayer p : server.m_6846_().m_11314_()) p.m_36335_().tick();
            FORGE.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
            server.tickCount++;
            // The server stops on its own (GM_BUILD_AND_STOP), or because the client left the world.
            if (!server.running || MC.server != server) {
                System.out.println("[host] server stopped");
                if (MC.server == server) MC.running = false;
                stopServer();
            }
        }
        MC.runTasks();
        FORGE.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (MC.f_91080_ != null) MC.f_91080_.m_86600_();
        MC.m_91106_().tick();
        FORGE.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        show();
    }

    /** Prints what changed for the local player: the open screen, the HUD text, the boss bar, the hall's text displays and the music. */
    public static void show() {
        Screen s = MC.f_91080_;
        StringBuilder sb = new StringBuilder();
        if (s != null) {
            sb.append(s.getClass().getSimpleName()).append(" «").append(s.f_96539_.getString()).append('»');
            GuiGraphics g = new GuiGraphics();
            s.m_88315_(g, 0, 0, 0);
            if (!g.drawn.isEmpty()) sb.append(' ').append(g.drawn);
            for (int i = 0; i < s.widgets.size(); i++) {
                AbstractWidget w = s.widgets.get(i);
                sb.append("\n    ").append(i).append(w instanceof EditBox e ? " text box: " + e.m_94155_() : " [" + w.m_6035_().getString() + "]");
            }
        }
        if (!sb.toString().equals(lastScreen)) System.out.println("[screen] " + (s == null ? "closed" : sb));
        lastScreen = sb.toString();
        GuiGraphics g = new GuiGraphics();
        for (RegisterGuiOverlaysEvent.Overlay o : overlays) o.render(null, g, 0, MC.window.width, MC.window.height);
        String hud = String.join(" | ", g.drawn);
        if (!hud.equals(lastHud)) System.out.println("[hud] " + hud);
        lastHud = hud;
        String boss = "";
        for (ServerBossEvent b : ServerBossEvent.ALL)
            if (b.players.stream().anyMatch(p -> p.m_20148_().equals(SimpleChannel.clientPlayer))) boss = b.name.getString() + " (" + b.color + ")";
        if (!boss.equals(lastBoss)) System.out.println("[bossbar] " + (boss.isEmpty() ? "none" : boss));
        lastBoss = boss;
        StringBuilder tracks = new StringBuilder();
        for (SoundInstance si : MC.m_91106_().playing)
            if (si instanceof AbstractTickableSoundInstance t && t.m_7769_() > 0.5f) tracks.append(t.sound).append(' ');
        String music = tracks.toString().strip();
        if (!music.equals(lastMusic)) System.out.println("[music] " + (music.isEmpty() ? "silent" : music));
        lastMusic = music;
        Map<String, String> texts = new TreeMap<>();
        if (server != null) for (Entity e : server.m_129783_().entities())
            if (e instanceof Display.TextDisplay d) for (String t : d.m_19880_()) texts.merge(t, plain(d.text), (a, b) -> a + " / " + b);
        for (String t : texts.keySet()) if (!texts.get(t).equals(lastTexts.get(t))) System.out.println("[text] " + t + ": " + texts.get(t));
        for (String t : lastTexts.keySet()) if (!texts.containsKey(t)) System.out.println("[text] " + t + ": (gone)");
        lastTexts = texts;
        if (server != null && !server.m_129783_().sounds.isEmpty()) {
            System.out.println("[sound] " + String.join(", ", server.m_129783_().sounds));
            server.m_129783_().sounds.clear();
        }
    }

    /** The plain text of a display's JSON text, its lines joined by " / ". */
    private static String plain(String json) {
        String s = json.startsWith("{\"text\":\"") && json.endsWith("\"}") ? json.substring(9, json.length() - 2) : json;
        return s.replace("\\\"", "\"").replace("\\\\", "\\").replace("\n", " / ");
    }

    private static ServerPlayer player(String name) {
        ServerPlayer p = server == null ? null : server.m_6846_().byName(name);
        if (p == null) throw new IllegalArgumentException("no player " + name);
        return p;
    }

    /** One console line; false ends the session. */
    public static boolean command(String line) {
        String[] w = line.split(" ", 3);
        switch (w[0]) {
            case "quit" -> { return false; }
            case "tick" -> { int n = w.length > 1 ? Integer.parseInt(w[1]) : 1; for (int i = 0; i < n && MC.running; i++) tick(); return MC.running; }
            case "save" -> { server.m_195514_(false, true, true); System.out.println("[host] saved"); return true; }
            case "join" -> { join(w[1]); return true; }
            case "render" -> { render(); return true; }
            default -> {}
        }
        ServerPlayer p = player(w[0]);
        String verb = w.length > 1 ? w[1] : "", arg = w.length > 2 ? w[2] : "";
        if (verb.startsWith("/")) {
            server.m_129892_().m_230957_(p.m_20203_(), (verb + (arg.isEmpty() ? "" : " " + arg)).substring(1));
            return true;
        }
        switch (verb) {
            case "inv" -> {
                for (int i = 0; i < p.m_150109_().items.length; i++)
                    if (!p.m_150109_().items[i].isEmpty()) System.out.println("  slot " + i + ": " + p.m_150109_().items[i]);
            }
            case "slot" -> { p.m_150109_().f_35977_ = Integer.parseInt(arg); System.out.println("  holds " + p.m_21120_(InteractionHand.MAIN_HAND)); }
            case "hold" -> {
                Item item = (Item) DeferredRegister.REGISTERED.get("item/" + (arg.contains(":") ? arg : modId + ":" + arg));
                if (item == null) throw new IllegalArgumentException("no item " + arg);
                p.m_150109_().m_6836_(p.m_150109_().f_35977_, new ItemStack(item));
            }
            case "use" -> {
                p.setShiftKeyDown("sneak".equals(arg));
                ItemStack st = p.m_21120_(InteractionHand.MAIN_HAND);
                if (!st.isEmpty() && p.m_36335_().m_41519_(st.getItem())) System.out.println("  (cooling down)");
                else if (!st.isEmpty()) System.out.println("  " + st.getItem().m_7203_(p.m_9236_(), p, InteractionHand.MAIN_HAND).result);
                p.setShiftKeyDown(false);
            }
            case "click" -> {
                String[] c = arg.split(" ");
                BlockPos pos = new BlockPos(Integer.parseInt(c[0]), Integer.parseInt(c[1]), Integer.parseInt(c[2]));
                BlockState st = p.m_9236_().m_8055_(pos);
                System.out.println("  " + st.getBlock() + ": " + st.getBlock().m_6227_(st, p.m_9236_(), pos, p, InteractionHand.MAIN_HAND, new BlockHitResult(pos)));
            }
            case "hit" -> {
                Entity t = player(arg);
                if (FORGE.post(new AttackEntityEvent(p, t))) System.out.println("  (attack cancelled)");
                else if (t instanceof LivingEntity le && FORGE.post(new LivingAttackEvent(le, new DamageSource()))) System.out.println("  (no damage)");
                else System.out.println("  hurt: " + t.m_6469_(new DamageSource(), 1));
            }
            // Only the event is posted: the player is neither moved nor replaced, whereas the
            // game's respawn builds a new ServerPlayer before Forge posts PlayerRespawnEvent.
            case "respawn" -> FORGE.post(new PlayerEvent.PlayerRespawnEvent(p));
            case "press" -> {
                if (!p.m_20148_().equals(SimpleChannel.clientPlayer)) throw new IllegalArgumentException("only the local player has screens");
                if (MC.f_91080_ == null) throw new IllegalStateException("no screen open");
                AbstractWidget b = MC.f_91080_.widgets.get(Integer.parseInt(arg));
                if (b instanceof Button bt) bt.onPress(); else MC.f_91080_.m_7933_(257, 0, 0);
            }
            case "type" -> {
                if (MC.f_91080_ == null) throw new IllegalStateException("no screen open");
                for (AbstractWidget x : MC.f_91080_.widgets) if (x instanceof EditBox e) e.m_94144_(arg);
            }
            case "mic" -> {
                // The voice-chat mod's part: the server decides if the packet is passed on; the
                // local client hears its own microphone and every other player's passed packet.
                short[] pcm = new short[960];
                if ("loud".equals(arg)) for (int i = 0; i < pcm.length; i++) pcm[i] = (short) (i % 40 < 20 ? 12000 : -12000);
                MicrophonePacketEvent e = new MicrophonePacketEvent(new VoicechatConnection(p::m_20148_));
                VOICE.post(e);
                System.out.println("  microphone packet of " + p.getName() + (e.isCancelled() ? " dropped" : " passed"));
                if (p.m_20148_().equals(SimpleChannel.clientPlayer)) VOICE.post(new ClientSoundEvent(pcm));
                else if (!e.isCancelled()) VOICE.post(new ClientReceiveSoundEvent.EntitySound(p.m_20148_(), pcm));
            }
            default -> throw new IllegalArgumentException("unknown verb " + verb);
        }
        return true;
    }

    /** Runs each renderer over its entities and the local player, printing the vertices per render type (and a saved owner). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void render() {
        List<Entity> todo = new ArrayList<>(server.m_129783_().entities());
        if (MC.f_91074_ != null) todo.add(MC.f_91074_);
        Map<String, Integer> counts = new TreeMap<>();
        for (Entity e : todo) {
            EntityRenderer r = e == MC.f_91074_ ? playerRenderer : RENDERERS.get(e.type);
            if (r == null) continue;
            Map<RenderType, VertexConsumer> bufs = new LinkedHashMap<>();
            r.m_7392_(e, 0, 0, new PoseStack(), t -> bufs.computeIfAbsent(t, k -> new VertexConsumer()), 15728880);
            StringBuilder sb = new StringBuilder();
            bufs.forEach((t, v) -> sb.append(sb.isEmpty() ? "" : ", ").append(t).append(": ").append(v.vertices.size()));
            String owner = e == MC.f_91074_ ? "" : e.m_20240_(new CompoundTag()).m_128461_("Owner");
            counts.merge(e.getClass().getSimpleName() + (owner.isEmpty() ? "" : " of " + owner) + " " + sb, 1, Integer::sum);
        }
        counts.forEach((k, n) -> System.out.println("  " + n + " x " + k));
    }

    private Launcher() {}
}
