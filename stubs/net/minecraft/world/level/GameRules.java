// Stand-in for the host class net.minecraft.world.level.GameRules: only the members the mod calls, doing plain work.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class GameRules {
    public static final Key<BooleanValue> f_46124_ = bool("doFireTick"), f_46125_ = bool("mobGriefing"), f_46131_ = bool("doMobLoot"),
            f_46132_ = bool("doTileDrops"), f_46133_ = bool("keepInventory"), f_46134_ = bool("doMobSpawning"),
            f_46140_ = bool("doDaylightCycle"), f_46150_ = bool("doWeatherCycle"), f_46153_ = bool("announceAdvancements"),
            f_46155_ = bool("doImmediateRespawn"), f_220347_ = bool("doWardenSpawning");
    public static final Key<IntegerValue> f_46143_ = integer("randomTickSpeed"), f_46147_ = integer("spawnRadius");
    private final Map<Key<?>, Object> rules = new HashMap<>();

    public record Key<T>(String id, Supplier<T> make) {}
    private static Key<BooleanValue> bool(String id) { return new Key<>(id, BooleanValue::new); }
    private static Key<IntegerValue> integer(String id) { return new Key<>(id, IntegerValue::new); }

    /** getRule */
    @SuppressWarnings("unchecked")
    public <T> T m_46170_(Key<T> k) { return (T) rules.computeIfAbsent(k, x -> k.make().get()); }

    public static class BooleanValue {
        /**
         * Every boolean rule starts true in this stub, keepInventory and doImmediateRespawn
         * included, while Minecraft gives each rule its own default and those two start false.
         */
        public boolean value = true;
        /** set */
        public void m_46246_(boolean v, MinecraftServer s) { value = v; }
    }
    public static class IntegerValue {
        /**
         * Every integer rule starts at 3, which fits randomTickSpeed, but Minecraft's spawnRadius
         * starts at 10.
         */
        public int value = 3;
        /** set */
        public void m_151489_(int v, MinecraftServer s) { value = v; }
    }
}
