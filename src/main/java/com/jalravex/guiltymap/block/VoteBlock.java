/*
 * Pedestal button with the same shape and server-only click handling as the start button. Each
 * instance is fixed at construction as either the guilty or the innocent vote, and using it casts
 * that vote for the clicking player through CourtGame.
 */
package com.jalravex.guiltymap.block;

import com.jalravex.guiltymap.game.CourtGame;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class VoteBlock extends Block {
    private static final VoxelShape SHAPE = Block.m_49796_(2, 0, 2, 14, 6.5, 14);
    /**
     * Set once from the registry: true for vote_button_guilty and false for vote_button_innocent.
     * It is never changed afterwards.
     */
    private final boolean guilty;

    public VoteBlock(boolean guilty, BlockBehaviour.Properties p) { super(p); this.guilty = guilty; }

    @Override
    public VoxelShape m_5940_(BlockState s, BlockGetter g, BlockPos p, CollisionContext ctx) {
        return SHAPE;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                     InteractionHand hand, BlockHitResult hit) {
        // Main hand only, so a single click casts one vote instead of two.
        if (hand != InteractionHand.MAIN_HAND) return InteractionResult.PASS;
        // Votes are cast only on the server; on the client this branch is skipped and only the
        // result below is returned.
        if (!level.f_46443_ && player instanceof ServerPlayer sp) {
            // Lower click pitch for guilty, higher for innocent
            level.m_5594_(null, pos, SoundEvents.f_12444_, SoundSource.BLOCKS, 1.0f, guilty ? 0.7f : 1.3f);
            // The vote call receives only the clicking player and this block's flag, not the
            // block's position.
            CourtGame.get().vote(sp, guilty);
        }
        // Same sided result as the start button: SUCCESS on the client, CONSUME on the server.
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
