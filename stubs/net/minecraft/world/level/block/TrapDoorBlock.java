// Stand-in for the host class net.minecraft.world.level.block.TrapDoorBlock: only the members the mod calls, doing plain work.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.Property;

public class TrapDoorBlock {
    public static final Property<Direction> f_54117_ = HorizontalDirectionalBlock.f_54117_;
    public static final Property<Boolean> f_57514_ = new Property<>("open");
    public static final Property<Half> f_57515_ = new Property<>("half");
}
