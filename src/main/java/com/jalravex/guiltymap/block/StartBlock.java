/*
 * Low pedestal button. When a player uses it on the server, it plays a click for nearby players
 * and asks the CourtGame returned by get() to start, passing the server and the clicking player.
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

public class StartBlock extends Block {
    /**
     * The shape is 12 by 12 pixels, centred in the block, and 6.5 pixels tall.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(2, 0, 2, 14, 6.5, 14);

    public StartBlock(BlockBehaviour.Properties p) { super(p); }

    @Override
    public VoxelShape m_5940_(BlockState s, BlockGetter g, BlockPos p, CollisionContext ctx) {
        return SHAPE;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                     InteractionHand hand, BlockHitResult hit) {
        // Only the main hand is handled, so one click does not call start a second time when the
        // use event fires again for the off hand.
        if (hand != InteractionHand.MAIN_HAND) return InteractionResult.PASS;
        // Game logic runs only on the server side, where the player is a ServerPlayer; the client
        // just returns a result.
        if (!level.f_46443_ && player instanceof ServerPlayer sp) {
            // A null player sends the sound to every nearby client, including the one who clicked.
            level.m_5594_(null, pos, SoundEvents.f_12444_, SoundSource.BLOCKS, 1.0f, 1.0f);
            CourtGame.get().start(sp.f_8924_, false, sp);
        }
        // Returns SUCCESS on the client and CONSUME on the server, so both sides stop further
        // handling of the click.
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
