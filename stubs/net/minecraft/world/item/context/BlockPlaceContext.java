// Stand-in for the host class net.minecraft.world.item.context.BlockPlaceContext: only the members the mod calls, doing plain work.
package net.minecraft.world.item.context;

import net.minecraft.core.Direction;

public class BlockPlaceContext {
    private final Direction facing;
    public BlockPlaceContext(Direction facing) { this.facing = facing; }
    /** getHorizontalDirection */
    public Direction m_8125_() { return facing; }
}
