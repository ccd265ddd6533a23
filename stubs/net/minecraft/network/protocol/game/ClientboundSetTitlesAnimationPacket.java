// Stand-in for the host class net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket: only the members the mod calls, doing plain work.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ClientboundSetTitlesAnimationPacket(int fadeIn, int stay, int fadeOut) implements Packet {}
