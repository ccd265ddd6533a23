// Stand-in for the host class net.minecraft.client.resources.DefaultPlayerSkin: only the members the mod calls, doing plain work.
package net.minecraft.client.resources;

import java.util.UUID;
import net.minecraft.resources.ResourceLocation;

public class DefaultPlayerSkin {
    /** getDefaultSkin */
    public static ResourceLocation m_118627_(UUID id) { return new ResourceLocation("minecraft", "textures/entity/player/default.png"); }
}
