// Stand-in for the host class net.minecraft.world.entity.player.Abilities: only the members the mod calls, doing plain work.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35937_;
}
