// Stand-in for the host class net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket: only the members the mod calls, doing plain work.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;

public record ClientboundSetSubtitleTextPacket(Component text) implements Packet {}
