// Stand-in for the host class net.minecraft.world.effect.MobEffect: only the members the mod calls, doing plain work.
package net.minecraft.world.effect;

public class MobEffect {}
