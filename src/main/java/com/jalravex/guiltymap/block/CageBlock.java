/*
 * Gives the bailiff cage a thin hollow-box shape that stays the same for every state.
 */
package com.jalravex.guiltymap.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CageBlock extends Block {
    // Floor plus four walls, open on top
    private static final VoxelShape SHAPE = Shapes.m_83124_(
            Block.m_49796_(0, 0, 0, 16, 1, 16),
            Block.m_49796_(0, 0, 0, 16, 16, 1),
            Block.m_49796_(0, 0, 15, 16, 16, 16),
            Block.m_49796_(0, 0, 0, 1, 16, 16),
            Block.m_49796_(15, 0, 0, 16, 16, 16));

    public CageBlock(BlockBehaviour.Properties p) { super(p); }

    @Override
    public VoxelShape m_5940_(BlockState s, BlockGetter g, BlockPos p, CollisionContext ctx) {
        // The one shared shape is returned whatever the state, position or context.
        return SHAPE;
    }
}
