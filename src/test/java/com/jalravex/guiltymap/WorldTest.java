/*
 * Exercises the hall's blocks, items and entities with six players: the local one plus five
 * joined. The ordered tests share the world and the match, so later orders rely on the roles and
 * phases set earlier. The three order-4 tests do not depend on one another. level() gives the
 * local player's world. at() finds a block by its id so tests can click it through the console.
 */
package com.jalravex.guiltymap;

import static org.junit.jupiter.api.Assertions.*;

import com.jalravex.guiltymap.game.CourtGame;
import com.jalravex.guiltymap.game.CourtGame.Phase;
import com.jalravex.guiltymap.game.CourtGame.Role;
import com.jalravex.guiltymap.item.PaperBallEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The blocks, items and entities of the hall, used by six players as the console does. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class WorldTest {
    static Level level() { return Host.player("Player").m_9236_(); }

    /**
     * Scans the level's block map and returns the first position whose block prints as the id, as
     * "x y z" ready for a click line. If the id appears more than once, the map's iteration order
     * decides which position is returned.
     */
    static String at(String block) {
        for (var e : level().blocks.entrySet())
            if (String.valueOf(e.getValue().getBlock()).equals(block)) { BlockPos p = e.getKey(); return p.x() + " " + p.y() + " " + p.z(); }
        throw new AssertionError("no " + block);
    }

    @Test @Order(0)
    void aPaperBallPushesWhomItHitsAndCoolsDown() throws Exception {
        Host.boot();
        Host.run("join Anna", "join Boris", "join Vera", "join Gleb", "join Dina");
        // Places Player facing along the positive z axis with Anna two blocks ahead, so a thrown
        // ball hits her.
        Host.run("Player /tp Player 0.5 -60 0.5 0 0", "Player /tp Anna 0.5 -60 2.5", "Player slot 0");
        Host.player("Player").m_150109_().m_6836_(0, new ItemStack(ModRegistry.PAPER_BALL.get(), 2));
        // Two paper balls go into slot 0. The second use, right after the first, is refused as
        // cooling down.
        assertTrue(Host.run("Player use", "Player use").contains("(cooling down)"));
        assertTrue(Host.run("tick 2").contains("[sound] minecraft:f_11713_"));
        // Two ticks let the ball reach Anna. It pushes her up by exactly 0.08 and forward along
        // positive z.
        assertEquals(0.08, Host.player("Anna").m_20184_().f_82480_, 1e-6);
        assertTrue(Host.player("Anna").m_20184_().f_82481_ > 0);
    }

    @Test @Order(1)
    void theStartButtonStartsTheCountdown() {
        Host.run("Anna respawn");
        // Outside a match a respawn sends her to the lobby, not back to z 2.5.
        assertNotEquals(2.5, Host.player("Anna").m_20189_(), "a respawn outside a match goes to the lobby");
        // Clicking the start button's position starts a 5-second countdown, and 101 ticks carry
        // the game into ACCUSE.
        assertTrue(Host.run("Anna click " + at("guiltymap:start_button")).contains("[Anna] chat: [Суд] Суд начнётся через 5 секунд!"));
        Host.run("tick 101");
        assertEquals(Phase.ACCUSE, CourtGame.get().phase());
    }

    @Test @Order(2)
    void playersCannotBeHurtWhileTheHallStands() {
        String a = Host.who(Role.PROSECUTOR), b = Host.who(Role.WITNESS);
        // With slot 8 selected, a hit on another player does no damage.
        assertTrue(Host.run(a + " slot 8", a + " hit " + b).contains("(no damage)"));
    }

    @Test @Order(3)
    void aPaperBallIsThrown() {
        String a = Host.who(Role.WITNESS);
        Host.run(a + " slot 8");
        long before = level().entities().stream().filter(e -> e instanceof PaperBallEntity).count();
        Host.run(a + " use");
        // Using the slot-8 item adds exactly one paper ball entity to the level.
        assertEquals(before + 1, level().entities().stream().filter(e -> e instanceof PaperBallEntity).count());
    }

    @Test @Order(4)
    void theBailiffsBatonCagesOnceThenCoolsDown() {
        String bailiff = Host.who(Role.BAILIFF), judge = Host.who(Role.JUDGE), witness = Host.who(Role.WITNESS);
        Host.run(bailiff + " hold bailiff_baton");
        assertTrue(Host.run(bailiff + " hit " + judge).contains("Судью трогать нельзя!"));
        // The caged witness's block position now holds the cage block.
        assertTrue(Host.run(bailiff + " hit " + witness).contains("сажает в клетку " + witness));
        assertEquals("guiltymap:bailiff_cage", String.valueOf(level().m_8055_(Host.player(witness).m_20183_()).getBlock()));
        // A second hit straight after the first, even on another player, is refused by the baton's
        // cooldown.
        assertTrue(Host.run(bailiff + " hit " + Host.who(Role.JOURNALIST)).contains("Дубинка перезаряжается"));
        // The baton is refused to anyone who is not the bailiff.
        assertTrue(Host.run(witness + " hold bailiff_baton", witness + " hit " + bailiff).contains("Дубинка только у пристава"));
    }

    @Test @Order(4)
    void onlyTheJudgeUsesTheGavel() {
        String judge = Host.who(Role.JUDGE), juror = Host.who(Role.JOURNALIST);
        assertTrue(Host.run(juror + " hold judge_gavel", juror + " use sneak").contains("Стучать молотком может только судья"));
        // The judge's slot 0 holds the gavel. Using it while sneaking shows a silence title to
        // other players, checked on the journalist.
        assertTrue(Host.run(judge + " slot 0", judge + " use sneak").contains("[" + juror + "] title: ТИШИНА В ЗАЛЕ!"));
    }

    @Test @Order(4)
    void aSignIsRaisedOverTheHead() {
        String w = Host.who(Role.WITNESS);
        Host.run(w + " hold juror_sign", w + " use");
        // Raising the sign adds an entity carrying the gm_sign tag.
        assertTrue(level().entities().stream().anyMatch(e -> e.m_19880_().contains("gm_sign")));
    }

    @Test @Order(5)
    void evidenceCardsGoToTheJudgeOneAtATime() {
        String prosecutor = Host.who(Role.PROSECUTOR), defense = Host.who(Role.DEFENSE);
        // The phase is still ACCUSE, so evidence is refused until the crime is chosen and the case
        // moves to ARGUE.
        assertTrue(Host.run(defense + " slot 0", defense + " use").contains("Улики выкладывают во время спора"));
        Host.run(prosecutor + " /court crime 1");
        assertTrue(Host.run(prosecutor + " slot 0", prosecutor + " use").contains("выкладывает улику! Судья решает"));
        // While the prosecutor's card waits for the judge, the defense cannot lay another.
        assertTrue(Host.run(defense + " use").contains("Сначала судья должен принять"));
        assertTrue(Host.run(Host.who(Role.JUDGE) + " /court evidence accept").contains("Принято: Улика обвинения"));
    }

    @Test @Order(6)
    void voteButtonsCountOnlyVoters() {
        // With six players there are voters, so /court next goes to VOTE instead of straight to
        // VERDICT.
        Host.run(Host.who(Role.JUDGE) + " /court next");
        assertEquals(Phase.VOTE, CourtGame.get().phase());
        assertTrue(Host.run(Host.who(Role.DEFENSE) + " click " + at("guiltymap:vote_button_guilty")).contains("Голосуют только присяжные"));
        assertTrue(Host.run(Host.who(Role.JOURNALIST) + " click " + at("guiltymap:vote_button_guilty")).contains("Твой голос: ВИНОВЕН"));
        assertTrue(Host.run(Host.who(Role.JOURNALIST) + " /court vote innocent").contains("Голос изменён: НЕВИНОВЕН"));
        Host.run(Host.who(Role.WITNESS) + " /court vote guilty");
        // Witness and bailiff vote guilty and the journalist changed to innocent, giving 2 to 1.
        // After 40 more ticks the vote closes into VERDICT.
        String out = Host.run(Host.who(Role.BAILIFF) + " click " + at("guiltymap:vote_button_guilty"), "tick 40");
        assertTrue(out.contains("Присяжные: виновен — 2, невиновен — 1"), out);
        assertEquals(Phase.VERDICT, CourtGame.get().phase());
    }

    @Test @Order(7)
    void strayDecorFromASaveIsNotLoaded() {
        // An armor stand tagged gm_bot is refused when added to the level, while an untagged one
        // is accepted.
        ArmorStand stray = EntityType.ARMOR_STAND.m_20615_(level());
        stray.m_20049_("gm_bot");
        assertFalse(level().m_7967_(stray));
        ArmorStand plain = EntityType.ARMOR_STAND.m_20615_(level());
        assertTrue(level().m_7967_(plain));
    }
}
