// Stand-in for the host class net.minecraft.world.entity.HumanoidArm: only the members the mod calls, doing plain work.
package net.minecraft.world.entity;

public enum HumanoidArm { LEFT, RIGHT }
