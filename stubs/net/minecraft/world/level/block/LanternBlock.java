// Stand-in for the host class net.minecraft.world.level.block.LanternBlock: only the members the mod calls, doing plain work.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.Property;

public class LanternBlock {
    public static final Property<Boolean> f_153459_ = new Property<>("hanging");
}
