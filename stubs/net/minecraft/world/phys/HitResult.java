// Stand-in for the host class net.minecraft.world.phys.HitResult: only the members the mod calls, doing plain work.
package net.minecraft.world.phys;

public abstract class HitResult {}
