// Stand-in for the host class net.minecraft.world.level.ItemLike: only the members the mod calls, doing plain work.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    /** asItem */
    Item m_5456_();
}
