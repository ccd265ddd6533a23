// Stand-in for the host class net.minecraft.world.entity.ai.attributes.Attributes: only the members the mod calls, doing plain work.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    /** MAX_HEALTH */
    public static final Attribute f_22276_ = new Attribute();
}
