// Stand-in for the host class net.minecraft.world.level.block.WallSignBlock: only the members the mod calls, doing plain work.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.Property;

public class WallSignBlock {
    public static final Property<Direction> f_58064_ = new Property<>("facing");
}
