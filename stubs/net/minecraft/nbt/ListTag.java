// Stand-in for the host class net.minecraft.nbt.ListTag: only the members the mod calls, doing plain work.
package net.minecraft.nbt;

public class ListTag extends java.util.ArrayList<Tag> implements Tag {}
