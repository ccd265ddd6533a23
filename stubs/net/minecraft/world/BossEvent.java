// Stand-in for the host class net.minecraft.world.BossEvent: only the members the mod calls, doing plain work.
package net.minecraft.world;

public class BossEvent {
    public enum BossBarColor { BLUE, GREEN, PURPLE, RED, YELLOW }
    public enum BossBarOverlay { PROGRESS }
}
