/*
 * Judge's gavel item that forwards each use to CourtGame, but only when level.f_46443_ is false
 * and the player is a ServerPlayer. A sneaking player triggers bang and anyone else triggers
 * openJudge. The stack is returned unchanged either way, and the tooltip lists the two actions in
 * gray.
 */
package com.jalravex.guiltymap.item;

import com.jalravex.guiltymap.game.CourtGame;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/** Молоток судьи. ПКМ — панель суда, Shift+ПКМ — стукнуть. */
public class GavelItem extends Item {
    public GavelItem(Properties properties) { super(properties); }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_ && player instanceof ServerPlayer sp) {
            // The sneak check is the sole switch between the two actions, so one use never
            // triggers both bang and openJudge.
            if (sp.m_6144_()) CourtGame.get().bang(sp);
            else CourtGame.get().openJudge(sp);
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tip, TooltipFlag flag) {
        tip.add(Component.m_237113_("ПКМ — панель судьи").m_130940_(ChatFormatting.GRAY));
        tip.add(Component.m_237113_("Shift + ПКМ — стукнуть молотком").m_130940_(ChatFormatting.GRAY));
    }
}
