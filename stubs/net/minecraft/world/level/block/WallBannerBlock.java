// Stand-in for the host class net.minecraft.world.level.block.WallBannerBlock: only the members the mod calls, doing plain work.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.Property;

public class WallBannerBlock {
    public static final Property<Direction> f_57916_ = new Property<>("facing");
}
