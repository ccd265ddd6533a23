// Stand-in for the host class net.minecraft.world.entity.LivingEntity: only the members the mod calls, doing plain work.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    public float f_20884_, f_20886_;
    protected float bodyRot, headRot;
    private float health = 20;
    public final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    public boolean swinging;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }
    @Override protected void m_8097_() {}
    /**
     * Reads and writes no save data in this stub, whereas Minecraft's LivingEntity stores health,
     * effects and more in the tag.
     */
    @Override protected void m_7378_(CompoundTag tag) {}
    @Override protected void m_7380_(CompoundTag tag) {}
    /** createLivingAttributes */
    public static AttributeSupplier.Builder m_21183_() { return new AttributeSupplier.Builder(); }
    /** getArmorSlots / getItemBySlot / setItemSlot / getMainArm */
    public abstract Iterable<ItemStack> m_6168_();
    public abstract ItemStack m_6844_(EquipmentSlot slot);
    public abstract void m_8061_(EquipmentSlot slot, ItemStack stack);
    public abstract HumanoidArm m_5737_();
    /** getMainHandItem */
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    /** doPush / isAffectedByPotions */
    protected void m_7324_(Entity e) {}
    public boolean m_6052_() { return true; }
    /** setYBodyRot / setYHeadRot */
    public void m_5618_(float r) { bodyRot = r; }
    public void m_5616_(float r) { headRot = r; }
    /** swing */
    public void m_21011_(InteractionHand hand, boolean broadcast) { swinging = true; }
    /** setHealth / getMaxHealth */
    public void m_21153_(float h) { health = h; }
    /**
     * The setHealth above stores any value unclamped, and max health is a fixed 20 here; Minecraft
     * clamps health to zero through max health and reads max health from the max-health attribute.
     */
    public float m_21233_() { return 20; }
    public float getHealth() { return health; }
    /** addEffect / removeEffect */
    public boolean m_7292_(MobEffectInstance e) { effects.put(e.effect, e); return true; }
    public boolean m_21195_(MobEffect e) { return effects.remove(e) != null; }
}
