// Stand-in for the host class net.minecraft.world.level.levelgen.Heightmap: only the members the mod calls, doing plain work.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types { MOTION_BLOCKING_NO_LEAVES }
}
