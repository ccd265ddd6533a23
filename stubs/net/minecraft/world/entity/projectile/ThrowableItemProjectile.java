// Stand-in for the host class net.minecraft.world.entity.projectile.ThrowableItemProjectile: only the members the mod calls, doing plain work.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Flies in a straight line each tick and hits the first living entity within one block, or lands after 100 ticks. */
public abstract class ThrowableItemProjectile extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    protected Entity owner;
    private int age;
    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) { super(type, level); }
    /**
     * Starts 1.5 above the shooter's feet in this stub, while Minecraft starts just below the
     * shooter's eye height.
     */
    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) {
        this(type, level);
        owner = shooter;
        setPos(shooter.m_20185_(), shooter.m_20186_() + 1.5, shooter.m_20189_());
    }
    /** getDefaultItem */
    protected abstract Item m_7881_();
    /** getItem */
    protected ItemStack m_7846_() { return item.isEmpty() ? new ItemStack(m_7881_()) : item; }
    /** setItem */
    public void m_37446_(ItemStack s) { item = s; }
    /** shootFromRotation */
    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float speed, float inaccuracy) {
        // Inaccuracy is ignored and the shooter's own motion is not added, unlike Minecraft, which
        // adds random spread and the shooter's movement.
        double r = Math.toRadians(yRot), p = Math.toRadians(xRot);
        m_20334_(-Math.sin(r) * Math.cos(p) * speed, -Math.sin(p) * speed, Math.cos(r) * Math.cos(p) * speed);
    }
    @Override protected void m_8097_() {}
    @Override protected void m_7378_(CompoundTag tag) {}
    @Override protected void m_7380_(CompoundTag tag) {}
    /**
     * No gravity or drag slows the flight here, unlike Minecraft's throwables.
     */
    @Override public void m_8119_() {
        Vec3 v = m_20184_();
        setPos(x + v.f_82479_, y + v.f_82480_, z + v.f_82481_);
        for (Entity e : level.entities()) {
            if (e != this && e != owner && e instanceof LivingEntity && e.m_20275_(x, e.m_20186_(), z) < 1.0 && Math.abs(e.m_20186_() + 1 - y) < 1.5) {
                m_6532_(new EntityHitResult(e));
                return;
            }
        }
        if (++age >= 100) m_146870_();
    }
    /** onHit */
    protected void m_6532_(HitResult r) { if (r instanceof EntityHitResult eh) m_5790_(eh); }
    /** onHitEntity */
    protected void m_5790_(EntityHitResult hit) {}
}
