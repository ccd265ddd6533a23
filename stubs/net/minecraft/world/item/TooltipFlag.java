// Stand-in for the host class net.minecraft.world.item.TooltipFlag: only the members the mod calls, doing plain work.
package net.minecraft.world.item;

public interface TooltipFlag {}
