// Stand-in for the host class net.minecraft.world.entity.player.Inventory: only the members the mod calls, doing plain work.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final ItemStack[] items = new ItemStack[36];
    public int f_35977_;
    public Inventory() { m_6211_(); }
    /** clearContent */
    public void m_6211_() { java.util.Arrays.fill(items, ItemStack.f_41583_); }
    /** setItem */
    public void m_6836_(int slot, ItemStack s) { items[slot] = s; }
    public ItemStack getSelected() { return items[f_35977_]; }
}
