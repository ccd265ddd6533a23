// Stand-in for the host class net.minecraft.client.player.AbstractClientPlayer: only the members the mod calls, doing plain work.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class AbstractClientPlayer extends Player {
    protected AbstractClientPlayer(Level level, GameProfile profile) { super(level, profile); }
    /** getSkinTextureLocation */
    public ResourceLocation m_108560_() { return new ResourceLocation("minecraft", "textures/entity/player/wide/steve.png"); }
}
