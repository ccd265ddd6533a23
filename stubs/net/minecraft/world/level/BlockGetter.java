// Stand-in for the host class net.minecraft.world.level.BlockGetter: only the members the mod calls, doing plain work.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockGetter {
    /** getBlockState */
    BlockState m_8055_(BlockPos pos);
}
