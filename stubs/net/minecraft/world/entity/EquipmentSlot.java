// Stand-in for the host class net.minecraft.world.entity.EquipmentSlot: only the members the mod calls, doing plain work.
package net.minecraft.world.entity;

public enum EquipmentSlot { MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD }
