package com.jalravex.guiltymap;

import com.jalravex.guiltymap.game.CourtGame;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.launch.Launcher;

/** Runs the mod on the stand-in host the way the start command does, one console line at a time. */
final class Host {
    static final UUID ME = UUID.nameUUIDFromBytes("Player".getBytes(StandardCharsets.UTF_8));
    private static boolean booted;

    /** Boots once per test JVM in a fresh run folder; returns what was printed. */
    static synchronized String boot() throws Exception {
        if (booted) return "";
        booted = true;
        Path dir = new File(System.getProperty("gm.run", "target/test-run")).toPath();
        delete(dir);
        return capture(() -> { try { Launcher.boot(); } catch (Exception e) { throw new RuntimeException(e); } });
    }

    /** Deletes a run folder and all it holds, if it is there. */
    static void delete(Path dir) throws Exception {
        if (Files.exists(dir)) try (var w = Files.walk(dir)) { w.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); }
    }

    /** Runs console lines and returns what was printed. */
    static String run(String... lines) {
        return capture(() -> { for (String l : lines) { Launcher.command(l); Launcher.show(); } });
    }

    private static String capture(Runnable r) {
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
        try { r.run(); } finally { System.setOut(old); }
        String out = buf.toString(StandardCharsets.UTF_8);
        old.print(out);
        return out;
    }

    static ServerPlayer player(String name) { return Minecraft.m_91087_().m_91092_().m_6846_().byName(name); }

    static CourtGame.Role role(String name) { return CourtGame.get().roleOf(player(name).m_20148_()); }

    /** The name of the real player who has the role, or null. */
    static String who(CourtGame.Role r) {
        for (ServerPlayer p : Minecraft.m_91087_().m_91092_().m_6846_().m_11314_())
            if (CourtGame.get().roleOf(p.m_20148_()) == r) return p.getName();
        return null;
    }

    /** Starts test sessions (with bots) until the local player draws the role. */
    static void startTestAs(CourtGame.Role r) {
        for (int i = 0; i < 200; i++) {
            run("Player /court stop", "Player /court start test", "tick 101");
            if (role("Player") == r) return;
        }
        throw new AssertionError("the local player never drew " + r);
    }

    /** Presses the local player's on-screen button whose label contains the text. */
    static String press(String label) {
        var ws = Minecraft.m_91087_().f_91080_.widgets;
        for (int i = 0; i < ws.size(); i++) if (ws.get(i).m_6035_().getString().contains(label)) return run("Player press " + i);
        throw new AssertionError("no button " + label + " on " + Minecraft.m_91087_().f_91080_);
    }

    private Host() {}
}
