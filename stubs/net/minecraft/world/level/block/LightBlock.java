// Stand-in for the host class net.minecraft.world.level.block.LightBlock: only the members the mod calls, doing plain work.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.Property;

public class LightBlock {
    public static final Property<Integer> f_153657_ = new Property<>("level");
}
