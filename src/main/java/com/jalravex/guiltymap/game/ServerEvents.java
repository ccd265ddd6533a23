/*
 * Forge server-side hooks that connect the court game to the server lifecycle. On start, the hall
 * is built, or rebuilt, when it is missing or its stored version is below 6, and a display refresh
 * is scheduled 40 ticks later through refreshIn. tick() counts that value down and then drives
 * CourtGame on every tick. Other handlers register /court, hand logging-in and respawning players
 * to CourtGame, cancel attacks on players while the hall exists, route baton hits to the bailiff
 * logic, and refuse tagged decor entities that are missing from Court.LIVE.
 */
package com.jalravex.guiltymap.game;

import com.jalravex.guiltymap.GuiltyMap;
import com.jalravex.guiltymap.ModRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Display;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "guiltymap", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ServerEvents {
    /**
     * Counts the ticks left until refreshDisplays runs. A value of -1 or 0 means nothing is
     * pending.
     */
    private static int refreshIn = -1;
    /**
     * Set when GM_BUILD_AND_STOP is present with any value, even an empty one. The server then
     * saves and stops right after the first refresh.
     */
    private static boolean haltAfterBuild = false;

    private ServerEvents() {}

    @SubscribeEvent
    public static void commands(RegisterCommandsEvent e) {
        CourtCommands.register(e.getDispatcher());
    }

    @SubscribeEvent
    public static void started(ServerStartedEvent e) {
        MinecraftServer s = e.getServer();
        // With GM_AUTOTEST equal to "ref", the cache reset, build, rule tuning and refresh
        // scheduling are all skipped.
        if ("ref".equals(System.getenv("GM_AUTOTEST"))) return;
        Court.resetCache();
        CourtData d = CourtData.get(s);
        if (!d.built || d.version < Court.VERSION) {
            BlockPos reuse = d.built ? d.origin : null; // пересборка старого мира — на том же месте
            Court.build(s, reuse);
        }
        Court.tuneRules(s);
        refreshIn = 40;
        haltAfterBuild = System.getenv("GM_BUILD_AND_STOP") != null;
    }

    @SubscribeEvent
    public static void stopping(ServerStoppingEvent e) {
        CourtGame.get().stop(false);
    }

    @SubscribeEvent
    public static void tick(TickEvent.ServerTickEvent e) {
        // Only the END phase is handled, so each server tick is processed once.
        if (e.phase != TickEvent.Phase.END) return;
        MinecraftServer s = e.getServer();
        // The pre-decrement means a value of 40 reaches 0 on the 40th END tick, when the refresh
        // runs. Afterwards it stays 0, so the block never repeats.
        if (refreshIn > 0 && --refreshIn == 0) {
            Court.refreshDisplays(s);
            if (haltAfterBuild) {
                GuiltyMap.LOG.info("[GMTEST] build done, saving and stopping");
                s.m_195514_(false, true, true);
                s.m_7570_(false);
            }
        }
        CourtGame.get().tick(s);
    }

    @SubscribeEvent
    public static void login(PlayerEvent.PlayerLoggedInEvent e) {
        if (e.getEntity() instanceof ServerPlayer sp) {
            // The player's music entry is cleared before onJoin runs for that player.
            CourtGame.get().forgetMusic(sp.m_20148_());
            CourtGame.get().onJoin(sp);
        }
    }

    @SubscribeEvent
    public static void respawn(PlayerEvent.PlayerRespawnEvent e) {
        if (e.getEntity() instanceof ServerPlayer sp
                && CourtGame.get().phase() == CourtGame.Phase.IDLE) {
            CourtGame.get().toLobby(sp); // вне заседания смерть не навсегда
        }
    }

    @SubscribeEvent
    public static void hurt(LivingAttackEvent e) {
        // This reads CourtData on every attack against a player, whatever the source, and only on
        // a level whose flag excludes the client side.
        if (e.getEntity() instanceof Player && !e.getEntity().m_9236_().f_46443_
                && CourtData.get(e.getEntity().m_20194_()).built) {
            e.setCanceled(true); // игроки неуязвимы, пока зал построен
        }
    }

    @SubscribeEvent
    public static void attack(AttackEntityEvent e) {
        if (e.getEntity() instanceof ServerPlayer sp) {
            // Baton hits are cancelled only when bailiffHit returns true. Otherwise the attack
            // proceeds normally.
            if (sp.m_21205_().m_150930_(ModRegistry.BATON.get())) {
                if (CourtGame.get().bailiffHit(sp, e.getTarget())) e.setCanceled(true);
            } else if (e.getTarget() instanceof ArmorStand as && as.m_19880_().contains("gm_bot")) {
                e.setCanceled(true); // бот не атакуется
            }
        }
    }

    /** Наш декор (тексты, стойки) из сейва, которого нет среди живых сущностей зала, — не загружается. */
    @SubscribeEvent
    public static void join(EntityJoinLevelEvent e) {
        if (e.getLevel().m_5776_()) return;
        Entity en = e.getEntity();
        if (!(en instanceof Display.TextDisplay)
                && !(en instanceof ArmorStand)) return;
        boolean ours = false;
        // Any tag starting with gm_ marks the entity as ours. Untagged text displays and armor
        // stands load untouched.
        for (String tg : en.m_19880_()) if (tg.startsWith("gm_")) ours = true;
        // Tagged entities must have their UUID in Court.LIVE to be allowed into the level.
        if (ours && !Court.LIVE.contains(en.m_20148_())) e.setCanceled(true);
    }

}
