// Stand-in for the host class net.minecraft.sounds.SoundEvents: only the members the mod calls, doing plain work.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /**
     * Each location uses the field name as its path rather than the host's sound id.
     */
    public static final SoundEvent f_11668_ = of("f_11668_"), f_11713_ = of("f_11713_"), f_12055_ = of("f_12055_"),
            f_12275_ = of("f_12275_"), f_12444_ = of("f_12444_"), f_12473_ = of("f_12473_"), f_12496_ = of("f_12496_"),
            f_12507_ = of("f_12507_");
    public static final Holder<SoundEvent> f_12210_ = holder("f_12210_"), f_12211_ = holder("f_12211_"),
            f_12215_ = holder("f_12215_"), f_12216_ = holder("f_12216_");
    private static SoundEvent of(String n) { return SoundEvent.m_262824_(new ResourceLocation("minecraft", n)); }
    private static Holder<SoundEvent> holder(String n) { SoundEvent s = of(n); return () -> s; }
}
