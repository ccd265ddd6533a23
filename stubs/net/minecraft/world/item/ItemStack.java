// Stand-in for the host class net.minecraft.world.item.ItemStack: only the members the mod calls, doing plain work.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ItemLike;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;
    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.m_5456_(); this.count = count; }
    public Item getItem() { return item; }
    public int getCount() { return count; }
    public boolean isEmpty() { return item == null || count <= 0; }
    /** is */
    public boolean m_150930_(Item i) { return !isEmpty() && item == i; }
    /** hasTag / getTag / getOrCreateTag / getOrCreateTagElement */
    public boolean m_41782_() { return tag != null; }
    public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
    public CompoundTag m_41698_(String key) { return m_41784_().child(key); }
    /** copyWithCount */
    public ItemStack m_255036_(int n) { ItemStack s = new ItemStack(item, n); s.tag = tag; return s; }
    /** shrink */
    public void m_41774_(int n) { count -= n; }
    /** getHoverName */
    public String name() { return isEmpty() ? "" : item.m_7626_(this).getString(); }
    /**
     * Prints "empty" for an empty stack and uses the hover name; Minecraft prints the count and
     * the item's registry path.
     */
    @Override public String toString() { return isEmpty() ? "empty" : count + " " + name(); }
}
