// Stand-in for the host class net.minecraft.world.item.Item: only the members the mod calls, doing plain work.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
    public final int maxStack;
    public String name;
    public Item(Properties p) { maxStack = p.max; }
    /** use */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return new InteractionResultHolder<>(InteractionResult.PASS, player.m_21120_(hand));
    }
    /** appendHoverText */
    public void m_7373_(ItemStack stack, Level level, List<Component> tip, TooltipFlag flag) {}
    /** getName */
    public Component m_7626_(ItemStack stack) { return Component.m_237113_(String.valueOf(name)); }
    @Override public Item m_5456_() { return this; }
    /**
     * Gives the name field, or "null" when it is unset, while Minecraft prints the item's registry
     * path.
     */
    @Override public String toString() { return String.valueOf(name); }

    public static class Properties {
        int max = 64;
        /** stacksTo */
        public Properties m_41487_(int n) { max = n; return this; }
    }
}
