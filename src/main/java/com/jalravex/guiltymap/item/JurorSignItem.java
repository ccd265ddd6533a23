/*
 * Juror sign item. A plain use shows the next stock phrase via CourtGame.raiseSign and advances a
 * counter stored in the stack's Phrase tag. A sneaking use calls CourtGame.askText with mode 2 for
 * custom text. If CourtGame.reopenChoice handles the use, neither action runs and no cooldown is
 * set.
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

/** Табличка присяжного. ПКМ — поднять очередную готовую реплику, Shift+ПКМ — написать свою. */
public class JurorSignItem extends Item {
    /**
     * Array order defines the cycle, so reordering or resizing it changes which phrase a stored
     * Phrase counter points to.
     */
    public static final String[] PHRASES = {
            "ВИНОВЕН!", "НЕВИНОВЕН!", "ВРЁШЬ!", "ДОКАЗАТЕЛЬСТВА?!", "ХА-ХА-ХА",
            "ПРОТЕСТ!", "ОН ЭТО СДЕЛАЛ", "НУ ВЫ И ПРИДУМАЛИ", "ТИШЕ!", "БРАВО!",
            "???", "ПОСАДИТЬ!" };

    public JurorSignItem(Properties properties) { super(properties); }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_ && player instanceof ServerPlayer sp) {
            if (CourtGame.get().reopenChoice(sp)) return InteractionResultHolder.m_19092_(stack, false);
            if (sp.m_6144_()) {
                CourtGame.get().askText(sp, CourtGame.TEXT_SIGN);
            } else {
                // A missing Phrase tag reads as 0, so a fresh sign starts at ВИНОВЕН!. With 12
                // phrases, counter 11 raises ПОСАДИТЬ! and stores 0.
                int next = stack.m_41784_().m_128451_("Phrase");
                stack.m_41784_().m_128405_("Phrase", (next + 1) % PHRASES.length);
                CourtGame.get().raiseSign(sp, PHRASES[next % PHRASES.length]);
            }
            // кулдаун 20 тиков
            player.m_36335_().m_41524_(this, 20);
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tip, TooltipFlag flag) {
        tip.add(Component.m_237113_("ПКМ — поднять табличку").m_130940_(ChatFormatting.GRAY));
        tip.add(Component.m_237113_("Shift + ПКМ — написать свою надпись").m_130940_(ChatFormatting.GRAY));
    }
}
