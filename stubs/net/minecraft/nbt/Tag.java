// Stand-in for the host class net.minecraft.nbt.Tag: only the members the mod calls, doing plain work.
package net.minecraft.nbt;

public interface Tag extends java.io.Serializable {}
