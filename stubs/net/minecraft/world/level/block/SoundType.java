// Stand-in for the host class net.minecraft.world.level.block.SoundType: only the members the mod calls, doing plain work.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56743_ = new SoundType(), f_56736_ = new SoundType();
}
