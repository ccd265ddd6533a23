// Stand-in for the host class net.minecraft.world.effect.MobEffects: only the members the mod calls, doing plain work.
package net.minecraft.world.effect;

public class MobEffects {
    /** GLOWING */
    public static final MobEffect f_19619_ = new MobEffect();
}
