// Stand-in for the host class net.minecraft.world.damagesource.DamageSource: only the members the mod calls, doing plain work.
package net.minecraft.world.damagesource;

public class DamageSource {}
