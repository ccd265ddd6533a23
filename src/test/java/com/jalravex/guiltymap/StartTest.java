/*
 * Checks building and reloading the court hall. The first test boots the shared run folder and
 * reads the block count printed for the world. The second runs the Launcher main class twice in
 * fresh JVMs on a separate "-save" folder, feeding console lines through stdin. It compares the
 * two outputs: only the first builds the hall, both print the same block count, and the second
 * finds the start button and the statue.
 */
package com.jalravex.guiltymap;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void theHostBuildsTheHallAndAnswersCourtStatus() throws Exception {
        String boot = Host.boot();
        // Any block count of 1 or more passes, so only that the world is non-empty is checked.
        assertTrue(boot.matches("(?s).*\\[host\\] world world: [1-9]\\d* blocks.*"), boot);
        assertTrue(boot.contains("Добро пожаловать в зал суда"), boot);
        assertTrue(Host.run("Player /court status").contains("Суд не идёт"));
    }

    @Test
    void aSecondStartOpensTheSavedHallWithItsStatue() throws Exception {
        // A separate folder with a "-save" suffix keeps these two runs apart from the shared run
        // folder.
        File run = new File(System.getProperty("gm.run", "target/test-run") + "-save");
        Host.delete(run.toPath());
        // The first run only builds and quits. The second renders, then clicks 0 -59 -5, where the
        // output must show the start button. The click hits the three-player check.
        String first = start(run, "quit\n"), second = start(run, "render\nPlayer click 0 -59 -5\nquit\n");
        assertTrue(first.contains("Зал суда построен") && !second.contains("Зал суда построен"), second);
        // Equal block counts with no second "built" message show the saved hall was loaded rather
        // than rebuilt.
        assertEquals(blocks(first), blocks(second));
        assertTrue(second.contains("guiltymap:start_button x1 e.g. at 0 -59 -5") && second.contains("Нужно минимум 3 игрока"), second);
        assertTrue(second.contains("StatueEntity of Map_Maker"), second);
    }

    /** Runs the start command's main class in its own JVM, with the console lines on stdin. */
    private static String start(File run, String input) throws Exception {
        // Uses the same java binary and classpath as the test JVM, and merges stderr into stdout
        // so one read captures everything.
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-Dfile.encoding=UTF-8",
                "-Dgm.run=" + run, "-cp", System.getProperty("java.class.path"), "net.minecraftforge.launch.Launcher").redirectErrorStream(true).start();
        // Closing stdin after writing lets the child see end of input after "quit".
        try (var in = p.getOutputStream()) { in.write(input.getBytes(StandardCharsets.UTF_8)); }
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // All output is read before waiting, so the child never blocks on a full pipe.
        p.waitFor();
        return out;
    }

    private static String blocks(String out) {
        Matcher m = Pattern.compile("\\[host\\] world world: (\\d+) blocks").matcher(out);
        assertTrue(m.find(), out);
        return m.group(1);
    }
}
