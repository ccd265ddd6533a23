/*
 * Plays one match with three real players. The ordered tests build on each other, since the joined
 * players, the case count and the running case all carry over in the shared game. Order 1 tries to
 * start alone. Order 2 adds two players and sets one case. Order 3 plays that case to a verdict
 * through /court, and order 4 ticks until the match ends.
 */
package com.jalravex.guiltymap;

import static org.junit.jupiter.api.Assertions.*;

import com.jalravex.guiltymap.game.CourtGame;
import com.jalravex.guiltymap.game.CourtGame.Phase;
import com.jalravex.guiltymap.game.CourtGame.Role;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** One match of three real players, step by step through /court. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MatchTest {
    @Test @Order(1)
    void fewerThanThreePlayersCannotStart() throws Exception {
        Host.boot();
        // Only the local player is online at this point, hence the count of 1.
        assertTrue(Host.run("Player /court start").contains("Нужно минимум 3 игрока (сейчас 1)"));
        assertEquals(Phase.IDLE, CourtGame.get().phase());
    }

    @Test @Order(2)
    void commandsCheckPermissionAndRange() {
        Host.run("join Anna", "join Boris");
        // Anna lacks the permission for stop, so that node is hidden from her and the word fails
        // to match. The command system then reports an incorrect argument in her chat.
        assertTrue(Host.run("Anna /court stop").contains("[Anna] chat: Incorrect argument"));
        // 6 is outside the allowed range, so parsing fails and only an error reaches chat, while 1
        // is accepted and stored in totalCases.
        assertTrue(Host.run("Anna /court cases 6").contains("[Anna] chat:"));
        assertTrue(Host.run("Anna /court cases 1").contains("Дел за заседание: 1"));
        assertEquals(1, CourtGame.get().totalCases);
    }

    @Test @Order(3)
    void aCaseRunsFromAccusationToVerdict() {
        // 101 ticks run out the start countdown, and the captured output includes the first boss
        // bar text.
        String bar = Host.run("Player /court start", "tick 101");
        assertEquals(Phase.ACCUSE, CourtGame.get().phase());
        // "1/1" reflects the single case set in order 2.
        assertTrue(bar.contains("[bossbar] Дело 1/1 · Обвинение · 0:") && bar.contains("(RED)"), bar);
        String judge = Host.who(Role.JUDGE), prosecutor = Host.who(Role.PROSECUTOR), defense = Host.who(Role.DEFENSE);
        assertNotNull(judge); assertNotNull(prosecutor); assertNotNull(defense);

        // Only the prosecutor may choose the crime, so the defense's attempt is refused and the
        // phase stays ACCUSE.
        assertTrue(Host.run(defense + " /court crime 1").contains("Сейчас нельзя выбрать преступление"));
        assertTrue(Host.run(prosecutor + " /court crime 2").contains("обвиняет " + defense));
        assertEquals(Phase.ARGUE, CourtGame.get().phase());

        // Three players fill only judge, prosecutor and defense: nobody votes, the judge decides.
        assertTrue(Host.run(judge + " /court next").contains("Присяжных нет — приговор выносит судья."));
        assertEquals(Phase.VERDICT, CourtGame.get().phase());
        // A verdict from anyone but the judge leaves the phase unchanged.
        Host.run(prosecutor + " /court verdict innocent");
        assertEquals(Phase.VERDICT, CourtGame.get().phase());
        String out = Host.run(judge + " /court verdict guilty");
        assertEquals(Phase.RESULT, CourtGame.get().phase());
        // The guilty verdict awards the prosecutor 3 points.
        assertTrue(out.contains("Приговор: ВИНОВЕН!  Победил " + prosecutor + " (+3)"), out);
    }

    @Test @Order(4)
    void theLastCaseEndsTheMatch() {
        // 2000 ticks let RESULT run out. Because this was case 1 of 1, the match ends and the
        // podium is printed. After it the HUD is empty, no role line remains and the boss bar is
        // removed.
        String podium = Host.run("tick 2000");
        assertEquals(Phase.IDLE, CourtGame.get().phase());
        podium = podium.substring(podium.indexOf("Итоги заседания"));
        assertTrue(podium.contains("[hud] \n") && !podium.contains("Роль:") && podium.contains("[bossbar] none"), podium);
        assertTrue(Host.run("Player /court status").contains("Суд не идёт"));
    }
}
