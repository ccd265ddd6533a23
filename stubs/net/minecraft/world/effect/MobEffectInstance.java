// Stand-in for the host class net.minecraft.world.effect.MobEffectInstance: only the members the mod calls, doing plain work.
package net.minecraft.world.effect;

public class MobEffectInstance {
    public final MobEffect effect;
    public final int duration;
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) { this.effect = effect; this.duration = duration; }
}
