/*
 * Checks the local client's screens, HUD, music and card look against the game state. Every test
 * shares one booted world and the single CourtGame, so each sets up its own session instead of
 * relying on the order tests run in. Host.startTestAs restarts test sessions with bots until the
 * local player has the needed role. Console lines, and buttons found by label, drive the client.
 * Each result is read from the open screen, the game phase, or what Launcher last recorded for the
 * HUD and music.
 */
package com.jalravex.guiltymap;

import static org.junit.jupiter.api.Assertions.*;

import com.jalravex.guiltymap.client.ChoiceScreen;
import com.jalravex.guiltymap.client.JudgeScreen;
import com.jalravex.guiltymap.client.TextInputScreen;
import com.jalravex.guiltymap.game.CourtGame;
import com.jalravex.guiltymap.game.CourtGame.Phase;
import com.jalravex.guiltymap.game.CourtGame.Role;
import com.jalravex.guiltymap.item.CardItem;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.launch.Launcher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The local player's client: HUD, popups, the judge panel, news, music, first-login settings. */
class ClientTest {
    static Minecraft mc() { return Minecraft.m_91087_(); }

    /**
     * Host.boot returns at once after its first call, so this class and any other test class in
     * the same JVM reuse one world.
     */
    @BeforeAll
    static void boot() throws Exception { Host.boot(); }

    @Test
    void firstLoginSavesChatSettingsOnce() {
        // Only checks that both files exist after boot; their content is not read here.
        File dir = mc().f_91069_;
        assertTrue(new File(dir, "config/guiltymap_chat_done.txt").exists());
        assertTrue(new File(dir, "options.txt").exists());
    }

    @Test
    void theProsecutorPicksTheCrimeInAPopupAndTheHudShowsTheRole() {
        Host.startTestAs(Role.PROSECUTOR);
        // The start countdown has already run its 101 ticks inside startTestAs, and one more tick
        // lets the crime popup open.
        Host.run("tick 1");
        assertTrue(Launcher.lastHud.contains("ТВОЯ РОЛЬ | ОБВИНИТЕЛЬ"), Launcher.lastHud);
        assertInstanceOf(ChoiceScreen.class, mc().f_91080_);
        assertTrue(mc().f_91080_.f_96539_.getString().startsWith("В чём обвинить"));
        assertEquals(Phase.ACCUSE, CourtGame.get().phase());
        // Widget 0 is the first crime offered, and choosing it moves ACCUSE to ARGUE and closes
        // the popup, as the next two assertions show.
        Host.run("Player press 0");
        assertEquals(Phase.ARGUE, CourtGame.get().phase());
        assertNull(mc().f_91080_);
        assertTrue(Host.run("Player /court status").contains("Player: Обвинитель"));
    }

    @Test
    void theJudgePanelSendsItsActions() {
        Host.startTestAs(Role.JUDGE);
        // After the skip and two ticks the case is in ARGUE without the prosecutor choosing a
        // crime in the popup.
        Host.run("Player /court skip", "tick 2");
        assertEquals(Phase.ARGUE, CourtGame.get().phase());
        // Using the item in slot 0 is what opens the judge's panel, so the slot must be selected
        // first.
        Host.run("Player slot 0", "Player use");
        assertInstanceOf(JudgeScreen.class, mc().f_91080_);
        Host.press("К голосованию");
        assertEquals(Phase.VOTE, CourtGame.get().phase());
        // 1000 ticks give the bots' vote time to end on its own, moving VOTE to VERDICT.
        Host.run("tick 1000");
        assertEquals(Phase.VERDICT, CourtGame.get().phase());
        // In VERDICT the same item reopens the panel, and pressing НЕВИНОВЕН ends the case in
        // RESULT.
        Host.run("Player use");
        Host.press("НЕВИНОВЕН");
        assertEquals(Phase.RESULT, CourtGame.get().phase());
    }

    @Test
    void theJournalistTypesANewsItem() {
        Host.startTestAs(Role.JOURNALIST);
        Host.run("Player /court skip", "tick 2", "Player slot 0", "Player use");
        assertInstanceOf(TextInputScreen.class, mc().f_91080_);
        // Pressed with nothing typed, the screen closes without sending.
        Host.press("Готово");
        assertNull(mc().f_91080_, "an empty text closes without sending");
        // While the bots' evidence waits for the judge, the news is held back; it is sent again later.
        for (int i = 0; i < 20; i++) {
            // Each try reopens the input screen, types the text and submits it. It then waits 100
            // ticks while the judge is still deciding, for at most 20 tries.
            Host.run("Player use", "Player type Мэр видел всё");
            String out = Host.press("Готово");
            if (out.contains("Player выкладывает улику!")) return;
            assertTrue(out.contains("Подожди: судья ещё решает"), out);
            Host.run("tick 100");
        }
        fail("the news never reached the judge");
    }

    @Test
    void musicGoesLobbyCourtLobby() {
        // Stopping and restarting gives a fresh countdown. At 60 ticks it has not yet reached the
        // 101 ticks that open the case, so lobby music still plays. Court music plays 200 ticks
        // later.
        Host.run("Player /court stop", "Player /court start test", "tick 60");
        assertEquals("guiltymap:music.lobby", Launcher.lastMusic);
        Host.run("tick 200");
        assertEquals("guiltymap:music.court", Launcher.lastMusic);
        Host.run("Player /court stop", "tick 60");
        assertEquals("guiltymap:music.lobby", Launcher.lastMusic);
    }

    @Test
    void cardsLookByKindAndSide() {
        var card = CardItem.make(ModRegistry.CARD.get(), com.jalravex.guiltymap.game.Cards.EVIDENCE[40], true);
        // Expected value for EVIDENCE[40] with the flag true is (1 + 2·2 + 1) / 16 = 6/16 = 0.375.
        assertEquals((1 + 2 * 2 + 1) / 16f, ItemProperties.get(card, new ResourceLocation("guiltymap", "look")));
    }
}
