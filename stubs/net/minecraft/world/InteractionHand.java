// Stand-in for the host class net.minecraft.world.InteractionHand: only the members the mod calls, doing plain work.
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
