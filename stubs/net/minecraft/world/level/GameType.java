// Stand-in for the host class net.minecraft.world.level.GameType: only the members the mod calls, doing plain work.
package net.minecraft.world.level;

public enum GameType { SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR }
