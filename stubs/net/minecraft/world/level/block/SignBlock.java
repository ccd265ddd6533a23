// Stand-in for the host class net.minecraft.world.level.block.SignBlock: only the members the mod calls, doing plain work.
package net.minecraft.world.level.block;

/** A sign block: the level keeps a sign block entity where one stands. */
public class SignBlock extends Block {
    public SignBlock(String name) { super(name); }
}
