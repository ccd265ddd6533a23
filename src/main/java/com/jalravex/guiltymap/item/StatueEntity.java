/*
 * Statue of a player, kept as a LivingEntity. Its owner name, optional owner UUID, raised flag and
 * main-hand item live in synced entity data, so clients read the values the server sets. Each tick
 * it aligns body and head rotations to its yaw and zeroes its velocity before the base tick runs.
 * m_6469_ always returns false, several other overrides return false or do nothing, and only the
 * main hand holds an item. The owner name and id are saved to and loaded from NBT under Owner and
 * OwnerId.
 */
package com.jalravex.guiltymap.item;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/** Статуя игрока. Не шевелится, не толкается, неуязвима; держит предмет в главной руке. */
public class StatueEntity extends LivingEntity {

    private static final EntityDataAccessor<String> NAME = SynchedEntityData.m_135353_(StatueEntity.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<Optional<UUID>> OWNER = SynchedEntityData.m_135353_(StatueEntity.class, EntityDataSerializers.f_135041_);
    private static final EntityDataAccessor<Boolean> RAISED = SynchedEntityData.m_135353_(StatueEntity.class, EntityDataSerializers.f_135035_);
    /** Предмет в главной руке, синхронизируется с клиентом. */
    private static final EntityDataAccessor<ItemStack> HAND = SynchedEntityData.m_135353_(StatueEntity.class, EntityDataSerializers.f_135033_);

    public boolean raised() { return f_19804_.m_135370_(RAISED); }
    public void setRaised(boolean value) { f_19804_.m_135381_(RAISED, value); }

    public StatueEntity(EntityType<? extends StatueEntity> type, Level level) {
        super(type, level);
        m_20242_(true);
        m_20331_(true);
    }

    public static AttributeSupplier.Builder attributes() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22276_, 20.0);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(NAME, "Statue_Owner");
        f_19804_.m_135372_(OWNER, Optional.empty());
        f_19804_.m_135372_(RAISED, false);
        // Defaults are name Statue_Owner, no UUID, not raised, and a new Items.f_42386_ stack in
        // hand until m_8061_ replaces it.
        f_19804_.m_135372_(HAND, new ItemStack(Items.f_42386_));
    }

    public void setOwner(String name, UUID id) {
        f_19804_.m_135381_(NAME, name);
        // A null id becomes Optional.empty, which is also how m_7378_ restores a statue saved
        // without OwnerId.
        f_19804_.m_135381_(OWNER, Optional.ofNullable(id));
    }

    public String ownerName() { return f_19804_.m_135370_(NAME); }
    public Optional<UUID> ownerId() { return f_19804_.m_135370_(OWNER); }

    @Override
    public void m_8119_() {
        // тело и голова всегда смотрят по yaw, движения нет
        float yaw = m_146908_();
        // Rotations and velocity are set before super.m_8119_, so the base tick starts from the
        // yaw-aligned pose with zero velocity.
        m_5618_(yaw);
        m_5616_(yaw);
        f_20884_ = yaw;
        f_20886_ = yaw;
        m_20334_(0, 0, 0);
        super.m_8119_();
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) { return false; }

    @Override
    public boolean m_6094_() { return false; }

    @Override
    protected void m_7324_(Entity entity) { }

    @Override
    public boolean m_6087_() { return false; }

    @Override
    public boolean m_6052_() { return false; }

    @Override
    public Iterable<ItemStack> m_6168_() { return List.of(); }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        // Any slot other than MAINHAND reads as the empty stack, and m_8061_ ignores writes to
        // those slots.
        return slot == EquipmentSlot.MAINHAND ? f_19804_.m_135370_(HAND) : ItemStack.f_41583_;
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) f_19804_.m_135381_(HAND, stack);
    }

    @Override
    public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128359_("Owner", ownerName());
        // OwnerId is written only when an id is present.
        ownerId().ifPresent(uuid -> tag.m_128362_("OwnerId", uuid));
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Missing keys fall back to the defaults: no Owner gives Statue_Owner, and no OwnerId
        // gives an empty id.
        setOwner(tag.m_128441_("Owner") ? tag.m_128461_("Owner") : "Statue_Owner",
                tag.m_128403_("OwnerId") ? tag.m_128342_("OwnerId") : null);
    }
}
