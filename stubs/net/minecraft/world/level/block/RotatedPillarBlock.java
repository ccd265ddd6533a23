// Stand-in for the host class net.minecraft.world.level.block.RotatedPillarBlock: only the members the mod calls, doing plain work.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.Property;

public class RotatedPillarBlock {
    public static final Property<Direction.Axis> f_55923_ = new Property<>("axis");
}
