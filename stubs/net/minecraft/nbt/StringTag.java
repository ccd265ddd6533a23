// Stand-in for the host class net.minecraft.nbt.StringTag: only the members the mod calls, doing plain work.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    /** valueOf */
    public static StringTag m_129297_(String s) { return new StringTag(s); }
}
