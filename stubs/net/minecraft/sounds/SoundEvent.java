// Stand-in for the host class net.minecraft.sounds.SoundEvent: only the members the mod calls, doing plain work.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    public final ResourceLocation location;
    private SoundEvent(ResourceLocation l) { location = l; }
    /** createVariableRangeEvent */
    public static SoundEvent m_262824_(ResourceLocation l) { return new SoundEvent(l); }
    @Override public String toString() { return location.toString(); }
}
