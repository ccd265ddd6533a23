// Stand-in for the host class net.minecraft.core.particles.ParticleTypes: only the members the mod calls, doing plain work.
package net.minecraft.core.particles;

public class ParticleTypes {
    /** ITEM */
    public static final Object f_123752_ = "item";
}
