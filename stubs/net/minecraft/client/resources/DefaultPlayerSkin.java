// Stand-in for the host class net.minecraft.client.resources.DefaultPlayerSkin: only the members the mod calls, doing plain work.
package net.minecraft.client.resources;

import java.util.UUID;
import net.minecraft.resources.ResourceLocation;

public class DefaultPlayerSkin {
    /** getDefaultSkin */
    public static ResourceLocation m_118627_(UUID id) { return new ResourceLocation("minecraft", "textures/entity/player/" + ("slim".equals(m_118629_(id)) ? "slim/alex.png" : "wide/steve.png")); }
    /** getSkinModelName: an odd UUID hash gets the slim-armed default */
    public static String m_118629_(UUID id) { return (id.hashCode() & 1) == 1 ? "slim" : "default"; }
}
