// Stand-in for the host class net.minecraft.world.phys.BlockHitResult: only the members the mod calls, doing plain work.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult extends HitResult {
    public final BlockPos pos;
    public BlockHitResult(BlockPos pos) { this.pos = pos; }
}
