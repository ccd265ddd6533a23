/*
 * Builds the /court command tree on the given dispatcher and routes each subcommand to the
 * CourtGame singleton, to Court, or to CourtData. Game-flow subcommands such as start, vote,
 * crime, verdict and panel act for the calling player. The judge actions evidence, floor, mute and
 * next all pass through act(), which forwards a numeric action code and a string argument to
 * judgeAct. stop, promo, skip and build are limited to sources with permission level 2, while
 * cases and lobby check the game phase when they run.
 */
package com.jalravex.guiltymap.game;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/** Команды /court для игроков, судьи и администраторов. */
public final class CourtCommands {
    public static void register(CommandDispatcher<CommandSourceStack> d) {
        d.register(Commands.m_82127_("court")
                .then(Commands.m_82127_("start").executes(c -> { CourtGame.get().start(c.getSource().m_81377_(), false, c.getSource().m_230896_()); return 1; })
                .then(Commands.m_82127_("test").executes(c -> { CourtGame.get().start(c.getSource().m_81377_(), true, c.getSource().m_230896_()); return 1; })))
                .then(Commands.m_82127_("stop").requires(s -> s.m_6761_(2))
                        .executes(c -> { CourtGame.get().stop(true); return 1; }))
                .then(Commands.m_82127_("status").executes(c -> {
                    c.getSource().m_288197_(() -> Component.m_237113_(CourtGame.get().status()), false);
                    return 1; }))
                .then(Commands.m_82127_("cases").then(Commands.m_82129_("n", IntegerArgumentType.integer(1, 5))
                        .executes(c -> { if (CourtGame.get().phase() != CourtGame.Phase.IDLE) return 0;
                            CourtGame.get().totalCases = IntegerArgumentType.getInteger(c, "n");
                            c.getSource().m_288197_(() -> Component.m_237113_("Дел за заседание: " + CourtGame.get().totalCases), true);
                            return 1; })))
                .then(Commands.m_82127_("crime").then(Commands.m_82129_("i", IntegerArgumentType.integer(1, 3))
                        .executes(c -> { CourtGame.get().pickCrime(c.getSource().m_81375_(), IntegerArgumentType.getInteger(c, "i")); return 1; })))
                .then(Commands.m_82127_("vote").then(Commands.m_82127_("guilty")
                        .executes(c -> { CourtGame.get().vote(c.getSource().m_81375_(), true); return 1; }))
                        .then(Commands.m_82127_("innocent")
                        .executes(c -> { CourtGame.get().vote(c.getSource().m_81375_(), false); return 1; })))
                .then(Commands.m_82127_("verdict").then(Commands.m_82127_("guilty")
                        .executes(c -> { CourtGame.get().judgeVerdict(c.getSource().m_81375_(), true); return 1; }))
                        .then(Commands.m_82127_("innocent")
                        .executes(c -> { CourtGame.get().judgeVerdict(c.getSource().m_81375_(), false); return 1; })))
                .then(Commands.m_82127_("evidence")
                        .then(Commands.m_82127_("accept").executes(c -> act(c.getSource().m_81375_(), CourtGame.A_ACCEPT, "")))
                        .then(Commands.m_82127_("reject").executes(c -> act(c.getSource().m_81375_(), CourtGame.A_REJECT, ""))))
                .then(Commands.m_82127_("floor").then(Commands.m_82129_("role", StringArgumentType.word())
                        .executes(c -> act(c.getSource().m_81375_(), CourtGame.A_FLOOR, StringArgumentType.getString(c, "role").toUpperCase()))))
                .then(Commands.m_82127_("mute").then(Commands.m_82129_("who", EntityArgument.m_91466_())
                        .executes(c -> act(c.getSource().m_81375_(), CourtGame.A_MUTE, EntityArgument.m_91474_(c, "who").m_20148_().toString()))))
                .then(Commands.m_82127_("next").executes(c -> act(c.getSource().m_81375_(), CourtGame.A_TO_VOTE, "")))
                .then(Commands.m_82127_("panel").executes(c -> { CourtGame.get().openJudge(c.getSource().m_81375_()); return 1; }))
                .then(Commands.m_82127_("lobby").executes(c -> { if (CourtGame.get().phase() != CourtGame.Phase.IDLE && !c.getSource().m_6761_(2)) return 0;
                    CourtGame.get().toLobby(c.getSource().m_81375_()); return 1; }))
                .then(Commands.m_82127_("promo").requires(s -> s.m_6761_(2))
                        .executes(c -> { Court.promo(c.getSource().m_81377_()); return 1; }))
                .then(Commands.m_82127_("skip").requires(s -> s.m_6761_(2))
                        .executes(c -> { CourtGame.get().forceTimer(1); return 1; }))
                .then(Commands.m_82127_("build").requires(s -> s.m_6761_(2))
                        .executes(c -> {
                            // A plain build reuses the saved origin when the hall was already
                            // built, and otherwise passes null to Court.build.
                            Court.build(c.getSource().m_81377_(),
                                    CourtData.get(c.getSource().m_81377_()).built
                                    ? Court.origin(c.getSource().m_81377_()) : null);
                            c.getSource().m_288197_(() -> Component.m_237113_("Зал суда перестроен"), true);
                            return 1; })
                .then(Commands.m_82127_("here").executes(c -> {
                    // "here" builds from the command source's block position shifted by (-15, 0,
                    // -36). For example, a source at (100, 64, 200) gives (85, 64, 164).
                    BlockPos src = BlockPos.m_274446_(c.getSource().m_81371_());
                    Court.build(c.getSource().m_81377_(), src.m_7918_(-15, 0, -36));
                    c.getSource().m_288197_(() -> Component.m_237113_("Зал суда построен здесь"), true);
                    return 1; }))));
    }

    /**
     * Always returns 1, so judge actions report success whatever judgeAct does with the request.
     */
    private static int act(ServerPlayer p, int code, String s) {
        CourtGame.get().judgeAct(p, code, s);
        return 1;
    }

    private CourtCommands() {}
}
