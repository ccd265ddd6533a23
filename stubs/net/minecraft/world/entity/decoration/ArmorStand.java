// Stand-in for the host class net.minecraft.world.entity.decoration.ArmorStand: only the members the mod calls, doing plain work.
package net.minecraft.world.entity.decoration;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ArmorStand extends LivingEntity {
    private final Map<EquipmentSlot, ItemStack> slots = new EnumMap<>(EquipmentSlot.class);
    public ArmorStand(EntityType<? extends ArmorStand> type, Level level) { super(type, level); }
    /**
     * Gives a copy of every slot that has been set, hands included; Minecraft's armor stand gives
     * just its four armor slots.
     */
    @Override public Iterable<ItemStack> m_6168_() { return List.copyOf(slots.values()); }
    @Override public ItemStack m_6844_(EquipmentSlot s) { return slots.getOrDefault(s, ItemStack.f_41583_); }
    @Override public void m_8061_(EquipmentSlot s, ItemStack st) { slots.put(s, st); }
    @Override public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; }
}
