/*
 * Thin display panel that stores a horizontal facing in its block state. Placement sets the facing
 * from the player's look direction, and the shape method picks one of four two-pixel-thick slabs
 * to match it.
 */
package com.jalravex.guiltymap.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ScreenBlock extends HorizontalDirectionalBlock {
    /**
     * Each slab is two pixels thick and hugs the block's centre plane: north and south sit on
     * opposite sides of z 8, east and west on opposite sides of x 8.
     */
    private static final VoxelShape N = Block.m_49796_(0, 0, 8, 16, 16, 10);
    private static final VoxelShape S = Block.m_49796_(0, 0, 6, 16, 16, 8);
    private static final VoxelShape E = Block.m_49796_(6, 0, 0, 8, 16, 16);
    private static final VoxelShape W = Block.m_49796_(8, 0, 0, 10, 16, 16);

    public ScreenBlock(BlockBehaviour.Properties p) {
        super(p);
        // The default facing is north, so a state made without placement context uses the N slab.
        m_49959_(f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) {
        // The facing property has to be added here; without it, setting it in the constructor and
        // on placement would throw.
        b.m_61104_(f_54117_);
    }

    // Faces the placing player
    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // A player looking north gives NORTH, whose opposite SOUTH is stored, so the S slab (z 6
        // to 8) is used.
        return m_49966_().m_61124_(f_54117_, ctx.m_8125_().m_122424_());
    }

    @Override
    public VoxelShape m_5940_(BlockState s, BlockGetter g, BlockPos p, CollisionContext ctx) {
        return switch (s.m_61143_(f_54117_)) {
            // NORTH falls through to the default branch.
            case SOUTH -> S; case EAST -> E; case WEST -> W; default -> N;
        };
    }
}
