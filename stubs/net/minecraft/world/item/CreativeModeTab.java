// Stand-in for the host class net.minecraft.world.item.CreativeModeTab: only the members the mod calls, doing plain work.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    public interface Output { /** accept */ void m_246326_(ItemLike item); }
    public interface DisplayItemsGenerator { void accept(Object parameters, Output out); }
    public final Component title;
    private final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator items;
    CreativeModeTab(Component title, Supplier<ItemStack> icon, DisplayItemsGenerator items) { this.title = title; this.icon = icon; this.items = items; }
    /**
     * Calls the supplier on every call; Minecraft's tab builds its icon once and keeps it.
     */
    public ItemStack icon() { return icon.get(); }
    /** The entries as the tab shows them. */
    public List<ItemLike> displayItems() { List<ItemLike> l = new ArrayList<>(); items.accept(null, l::add); return l; }
    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private Component title;
        private Supplier<ItemStack> icon;
        private DisplayItemsGenerator items = (p, o) -> {};
        /** title */
        public Builder m_257941_(Component c) { title = c; return this; }
        /** icon */
        public Builder m_257737_(Supplier<ItemStack> s) { icon = s; return this; }
        /** displayItems */
        public Builder m_257501_(DisplayItemsGenerator g) { items = g; return this; }
        /** build */
        public CreativeModeTab m_257652_() { return new CreativeModeTab(title, icon, items); }
    }
}
