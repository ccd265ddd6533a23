// Stand-in for the host class net.minecraftforge.network.simple.SimpleChannel: only the members the mod calls, doing plain work.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * A loopback channel: each message is written with its encoder, read back with its decoder and
 * handed to its handler. Messages to the client reach the handler only for the player whose client
 * runs here (clientPlayer); the others are kept in sentTo.
 */
public class SimpleChannel {
    public final ResourceLocation name;
    public final String version;
    private final Map<Class<?>, Entry<?>> byClass = new HashMap<>();
    public static UUID clientPlayer;
    public static Supplier<ServerPlayer> clientSender = () -> null;
    public final List<String> sentTo = new ArrayList<>();

    public SimpleChannel(ResourceLocation name, String version) { this.name = name; this.version = version; }

    private record Entry<M>(int id, NetworkDirection dir, BiConsumer<M, FriendlyByteBuf> enc, Function<FriendlyByteBuf, M> dec,
                            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection dir) { return new MessageBuilder<>(type, id, dir); }

    public class MessageBuilder<M> {
        private final Class<M> type; private final int id; private final NetworkDirection dir;
        private BiConsumer<M, FriendlyByteBuf> enc; private Function<FriendlyByteBuf, M> dec;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> handler;
        MessageBuilder(Class<M> type, int id, NetworkDirection dir) { this.type = type; this.id = id; this.dir = dir; }
        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> e) { enc = e; return this; }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> d) { dec = d; return this; }
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> h) { handler = h; return this; }
        public void add() {
            for (Entry<?> e : byClass.values()) if (e.id == id) throw new IllegalStateException("Discriminator " + id + " used twice");
            byClass.put(type, new Entry<>(id, dir, enc, dec, handler));
        }
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M msg, NetworkDirection dir, ServerPlayer sender) {
        Entry<M> e = (Entry<M>) byClass.get(msg.getClass());
        if (e == null) throw new IllegalArgumentException("Unregistered message " + msg.getClass().getName());
        if (e.dir != dir) throw new IllegalStateException(msg.getClass().getSimpleName() + " is registered for " + e.dir);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.m_130130_(e.id);
        e.enc.accept(msg, buf);
        if (buf.m_130242_() != e.id) throw new IllegalStateException("bad discriminator");
        M back = e.dec.apply(buf);
        NetworkEvent.Context ctx = new NetworkEvent.Context(dir, sender);
        e.handler.accept(back, () -> ctx);
    }

    /**
     * Unlike Forge, which writes the packet to the target's network connection and runs the
     * handler later on the receiving side, this stub decodes and handles the message at once on
     * the calling thread. This happens only for the player matching clientPlayer; for any other
     * player it just records a line in sentTo.
     */
    public <M> void send(PacketDistributor.PacketTarget target, M msg) {
        if (target.player().m_20148_().equals(clientPlayer)) deliver(msg, NetworkDirection.PLAY_TO_CLIENT, null);
        else sentTo.add(target.player().getName() + " <- " + msg);
    }

    public <M> void sendToServer(M msg) { deliver(msg, NetworkDirection.PLAY_TO_SERVER, clientSender.get()); }
}
