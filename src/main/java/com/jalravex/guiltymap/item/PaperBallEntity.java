/*
 * Paper ball projectile spawned by PaperBallItem. When it hits an entity, a sound plays one block
 * above the target, and a living target gets a small push along the flight direction. In m_6532_,
 * when level.f_46443_ is false, the entity broadcasts event byte 3 and removes itself. m_7822_
 * turns that byte into eight item particles.
 */
package com.jalravex.guiltymap.item;

import com.jalravex.guiltymap.ModRegistry;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Брошенный бумажный шарик. При попадании в существо слегка толкает его по ходу полёта;
 *  при любом столкновении рассыпается частицами и исчезает. */
public class PaperBallEntity extends ThrowableItemProjectile {

    public PaperBallEntity(EntityType<? extends PaperBallEntity> type, Level level) {
        super(type, level);
    }

    public PaperBallEntity(Level level, LivingEntity shooter) {
        super(ModRegistry.PAPER_BALL_ENTITY.get(), shooter, level);
    }

    @Override
    protected Item m_7881_() {
        return ModRegistry.PAPER_BALL.get();
    }

    @Override
    public void m_7822_(byte id) {
        // Only id 3, the byte sent from m_6532_, is handled. Each particle gets a random
        // horizontal speed within ±0.05 and a fixed upward speed of 0.10.
        if (id == 3) {
            ItemParticleOption data = new ItemParticleOption(ParticleTypes.f_123752_, m_7846_());
            for (int i = 0; i < 8; i++) {
                m_9236_().m_7106_(data, m_20185_(), m_20186_(), m_20189_(),
                        (f_19796_.m_188500_() - 0.5) * 0.1, 0.10, (f_19796_.m_188500_() - 0.5) * 0.1);
            }
        }
    }

    @Override
    protected void m_5790_(EntityHitResult hit) {
        super.m_5790_(hit);
        Entity target = hit.m_82443_();
        if (target instanceof LivingEntity living) {
            // Лёгкий толчок по направлению полёта.
            Vec3 dir = m_20184_();
            // Normalizing only above a tiny squared length avoids dividing by almost zero. A
            // nearly still ball keeps its raw velocity, so its push is almost nothing.
            if (dir.m_82556_() > 1.0E-4) dir = dir.m_82541_();
            // The horizontal push is a quarter of the unit direction, plus a fixed 0.08 upward; a
            // ball flying due east gives (0.25, 0.08, 0).
            living.m_5997_(dir.f_82479_ * 0.25, 0.08, dir.f_82481_ * 0.25);
            living.f_19864_ = true;
        }
        m_9236_().m_6263_(null, target.m_20185_(), target.m_20186_() + 1, target.m_20189_(),
                SoundEvents.f_11713_, SoundSource.PLAYERS, 1.2f, 1.5f);
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!m_9236_().f_46443_) {
            m_9236_().m_7605_(this, (byte) 3);
            m_146870_();
        }
    }
}
