// Stand-in for the host class net.minecraft.world.item.BlockItem: only the members the mod calls, doing plain work.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    public final Block block;
    public BlockItem(Block block, Properties p) { super(p); this.block = block; block.item = this; }
}
