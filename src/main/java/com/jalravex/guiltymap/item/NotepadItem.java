/*
 * Journalist's notepad item. A use calls CourtGame.askText with mode 1 when level.f_46443_ is
 * false and the player is a ServerPlayer, and the stack is returned without being shrunk. The
 * tooltip says the news becomes evidence only if the judge accepts it.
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

/** Блокнот журналиста. ПКМ — написать новость. */
public class NotepadItem extends Item {
    public NotepadItem(Properties properties) { super(properties); }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_ && player instanceof ServerPlayer sp) {
            // TEXT_NEWS here versus TEXT_SIGN in JurorSignItem is what separates the two callers of
            // askText.
            CourtGame.get().askText(sp, CourtGame.TEXT_NEWS);
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tip, TooltipFlag flag) {
        tip.add(Component.m_237113_("ПКМ — написать срочную новость").m_130940_(ChatFormatting.GRAY));
        tip.add(Component.m_237113_("Новость станет уликой, если судья её примет")
                .m_130940_(ChatFormatting.DARK_GRAY));
    }
}
