/*
 * Throwable paper ball item. Each use plays a throw sound, spawns a PaperBallEntity when
 * level.f_46443_ is false, and starts an 8-tick cooldown. It then shrinks the stack by one unless
 * the f_35937_ ability flag is set.
 */
package com.jalravex.guiltymap.item;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Смятый бумажный шарик. ПКМ — метнуть (кулдаун 8 тиков). */
public class PaperBallItem extends Item {
    public PaperBallItem(Properties properties) { super(properties); }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12473_, SoundSource.PLAYERS, 0.5f, 1.6f);

        if (!level.f_46443_) {
            PaperBallEntity ball = new PaperBallEntity(level, player);
            // The item given to the entity comes from m_255036_(1) on the stack, taken before the
            // stack is shrunk below.
            ball.m_37446_(stack.m_255036_(1));
            ball.m_37251_(player, player.m_146909_(), player.m_146908_(), 0f, 1.3f, 1f);
            level.m_7967_(ball);
        }

        // Sound, cooldown and shrink run regardless of level.f_46443_; only the spawn is limited
        // to one side.
        player.m_36335_().m_41524_(this, 8);
        if (!player.m_150110_().f_35937_) stack.m_41774_(1);
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
