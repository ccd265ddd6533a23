// Stand-in for the host class net.minecraft.world.entity.MobCategory: only the members the mod calls, doing plain work.
package net.minecraft.world.entity;

public enum MobCategory { MISC }
