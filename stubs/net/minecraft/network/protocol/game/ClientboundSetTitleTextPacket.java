// Stand-in for the host class net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket: only the members the mod calls, doing plain work.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;

public record ClientboundSetTitleTextPacket(Component text) implements Packet {}
