// Stand-in for the host class net.minecraft.world.level.block.DoorBlock: only the members the mod calls, doing plain work.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Property;

public class DoorBlock {
    public static final Property<Direction> f_52726_ = new Property<>("facing");
    public static final Property<DoorHingeSide> f_52728_ = new Property<>("hinge");
    public static final Property<DoubleBlockHalf> f_52730_ = new Property<>("half");
}
