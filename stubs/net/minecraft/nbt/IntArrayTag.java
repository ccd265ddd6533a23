// Stand-in for the host class net.minecraft.nbt.IntArrayTag: only the members the mod calls, doing plain work.
package net.minecraft.nbt;

public record IntArrayTag(int[] value) implements Tag {}
