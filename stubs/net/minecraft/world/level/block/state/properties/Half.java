// Stand-in for the host class net.minecraft.world.level.block.state.properties.Half: only the members the mod calls, doing plain work.
package net.minecraft.world.level.block.state.properties;

public enum Half { TOP, BOTTOM }
