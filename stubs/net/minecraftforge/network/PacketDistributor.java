// Stand-in for the host class net.minecraftforge.network.PacketDistributor: only the members the mod calls, doing plain work.
package net.minecraftforge.network;

import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();
    public record PacketTarget(ServerPlayer player) {}
    public PacketTarget with(Supplier<T> s) { return new PacketTarget((ServerPlayer) s.get()); }
}
