// Stand-in for the host class net.minecraft.client.model.geom.ModelLayers: only the members the mod calls, doing plain work.
package net.minecraft.client.model.geom;

/** Model layer names. */
public class ModelLayers {
    /** PLAYER */
    public static final String f_171162_ = "minecraft:player#main";
    /** PLAYER_SLIM */
    public static final String f_171166_ = "minecraft:player_slim#main";
}
