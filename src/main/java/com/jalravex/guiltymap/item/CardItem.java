/*
 * Evidence card item whose stack tag holds the card text under Card, a kind index from
 * Cards.kindOf under Kind, and a Defense flag. make writes all three, text reads the text back,
 * and look maps kind and flag to a model property value. The name and tooltip take their colour
 * from the kind. A use by a ServerPlayer first calls CourtGame.reopenChoice, and the card goes to
 * CourtGame.playCard only when that call returns false.
 */
package com.jalravex.guiltymap.item;

import com.jalravex.guiltymap.game.Cards;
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

/** Карта-улика. В NBT хранит текст, тип (0..5, см. {@link Cards}) и признак защиты/обвинения. */
public class CardItem extends Item {
    public CardItem(Properties properties) { super(properties); }

    public static String text(ItemStack stack) {
        // A stack with no tag yields the empty string, which m_7626_ treats as a blank card.
        return stack.m_41782_() ? stack.m_41783_().m_128461_("Card") : "";
    }

    public static ItemStack make(Item item, String text, boolean defense) {
        ItemStack stack = new ItemStack(item);
        stack.m_41784_().m_128359_("Card", text);
        // Kind is computed once from the text here; nothing in this class recomputes it if Card
        // changes later.
        stack.m_41784_().m_128405_("Kind", Cards.kindOf(text));
        stack.m_41784_().m_128379_("Defense", defense);
        return stack;
    }

    /** Значение свойства модели: тип 0..5 × (обвинение, защита), делённое на 16; 0 — без типа. */
    public static float look(ItemStack stack) {
        if (!stack.m_41782_() || !stack.m_41783_().m_128441_("Kind")) return 0f;
        int kind = stack.m_41783_().m_128451_("Kind");
        int defense = stack.m_41783_().m_128471_("Defense") ? 1 : 0;
        // Each kind takes two slots, accusation then defense, and 0 stays free for untyped cards.
        // For example, kind 2 with defense gives (1+4+1)/16 = 0.375, and the top value, kind 5
        // with defense, is 12/16.
        return (1 + kind * 2 + defense) / 16f;
    }

    private static final ChatFormatting[] KIND_COLOR = {
            ChatFormatting.GOLD, ChatFormatting.LIGHT_PURPLE, ChatFormatting.AQUA,
            ChatFormatting.WHITE, ChatFormatting.GREEN, ChatFormatting.YELLOW };

    @Override
    public Component m_7626_(ItemStack stack) {
        String text = text(stack);
        if (text.isEmpty()) return Component.m_237113_("Карточка улики");
        int kind = stack.m_41783_().m_128451_("Kind");
        // Clamping keeps an out-of-range Kind from indexing past the array: Kind 9 shows yellow
        // and Kind -1 shows gold.
        return Component.m_237113_(text).m_130940_(KIND_COLOR[Math.max(0, Math.min(5, kind))]);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_ && player instanceof ServerPlayer sp
                && !CourtGame.get().reopenChoice(sp)) {
            CourtGame.get().playCard(sp, stack);
        }
        // The stack is returned as is; this method never shrinks it.
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tip, TooltipFlag flag) {
        if (stack.m_41782_() && stack.m_41783_().m_128441_("Kind")) {
            int kind = Math.max(0, Math.min(5, stack.m_41783_().m_128451_("Kind")));
            tip.add(Component.m_237113_(Cards.KINDS[kind])
                    .m_130944_(KIND_COLOR[kind], ChatFormatting.BOLD)
                    .m_7220_(Component.m_237113_(stack.m_41783_().m_128471_("Defense")
                            ? "  · карта защиты" : "  · карта обвинения").m_130940_(ChatFormatting.DARK_GRAY)));
        }
        tip.add(Component.m_237113_("ПКМ — выложить улику суду").m_130940_(ChatFormatting.GRAY));
        tip.add(Component.m_237113_("Судья примет её или выкинет").m_130940_(ChatFormatting.DARK_GRAY));
    }
}
