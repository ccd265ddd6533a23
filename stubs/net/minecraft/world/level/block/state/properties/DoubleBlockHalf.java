// Stand-in for the host class net.minecraft.world.level.block.state.properties.DoubleBlockHalf: only the members the mod calls, doing plain work.
package net.minecraft.world.level.block.state.properties;

public enum DoubleBlockHalf { UPPER, LOWER }
