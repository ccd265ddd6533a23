// Stand-in for the host class net.minecraft.nbt.FloatTag: only the members the mod calls, doing plain work.
package net.minecraft.nbt;

public record FloatTag(float value) implements Tag {
    /** valueOf */
    public static FloatTag m_128566_(float f) { return new FloatTag(f); }
}
