// Stand-in for the host class net.minecraft.world.level.material.MapColor: only the members the mod calls, doing plain work.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283913_ = new MapColor(), f_283784_ = new MapColor(), f_283757_ = new MapColor(),
            f_283906_ = new MapColor(), f_283825_ = new MapColor();
}
