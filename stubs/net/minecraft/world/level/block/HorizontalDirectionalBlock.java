// Stand-in for the host class net.minecraft.world.level.block.HorizontalDirectionalBlock: only the members the mod calls, doing plain work.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class HorizontalDirectionalBlock extends Block {
    public static final Property<Direction> f_54117_ = new Property<>("facing");
    protected HorizontalDirectionalBlock(Properties p) { super(p); }
}
