// Stand-in for the host class net.minecraft.world.level.block.state.properties.DoorHingeSide: only the members the mod calls, doing plain work.
package net.minecraft.world.level.block.state.properties;

public enum DoorHingeSide { LEFT, RIGHT }
