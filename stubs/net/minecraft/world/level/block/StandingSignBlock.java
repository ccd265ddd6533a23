// Stand-in for the host class net.minecraft.world.level.block.StandingSignBlock: only the members the mod calls, doing plain work.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.Property;

public class StandingSignBlock {
    public static final Property<Integer> f_56987_ = new Property<>("rotation");
}
