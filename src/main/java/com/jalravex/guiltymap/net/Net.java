/*
 * Defines the mod's network protocol: one Forge SimpleChannel carrying nine message records, each
 * registered with an encoder, a decoder and a handler that runs on the main thread. Six messages
 * go to the client (JudgeOpen, TextOpen, RoleInfo, Choice, Hud, Music), and their handlers pass
 * the decoded record to client-side classes only when running on the client. The three
 * server-bound ones (JudgeAct, TextSend, ChoiceSend) look up the sending player and forward the
 * payload to the CourtGame singleton. init must run on both sides before to or toServer is used,
 * because message ids depend on the order of registration.
 */
package com.jalravex.guiltymap.net;

import com.jalravex.guiltymap.client.ClientHooks;
import com.jalravex.guiltymap.client.MusicClient;
import com.jalravex.guiltymap.client.RoleHud;
import com.jalravex.guiltymap.game.CourtGame;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/** Пакеты суд-мода. */
public final class Net {
    /**
     * Both acceptance predicates are VERSION::equals, so the remote side is accepted only if its
     * version string is exactly this value; bump it whenever the wire format of any record changes.
     */
    private static final String VERSION = "1";
    public static final SimpleChannel CH = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("guiltymap", "main"), () -> VERSION,
            VERSION::equals, VERSION::equals);

    /**
     * Discriminators come from i++ in call order: JudgeOpen 0, JudgeAct 1, TextOpen 2, TextSend 3,
     * RoleInfo 4, Choice 5, ChoiceSend 6, Hud 7, Music 8. Inserting or reordering a line shifts
     * every later id, so client and server must run identical init code.
     */
    public static void init() {
        int i = 0;
        CH.messageBuilder(JudgeOpen.class, i++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(JudgeOpen::enc).decoder(JudgeOpen::dec).consumerMainThread(JudgeOpen::handle).add();
        CH.messageBuilder(JudgeAct.class, i++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(JudgeAct::enc).decoder(JudgeAct::dec).consumerMainThread(JudgeAct::handle).add();
        CH.messageBuilder(TextOpen.class, i++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(TextOpen::enc).decoder(TextOpen::dec).consumerMainThread(TextOpen::handle).add();
        CH.messageBuilder(TextSend.class, i++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(TextSend::enc).decoder(TextSend::dec).consumerMainThread(TextSend::handle).add();
        CH.messageBuilder(RoleInfo.class, i++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(RoleInfo::enc).decoder(RoleInfo::dec).consumerMainThread(RoleInfo::handle).add();
        CH.messageBuilder(Choice.class, i++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(Choice::enc).decoder(Choice::dec).consumerMainThread(Choice::handle).add();
        CH.messageBuilder(ChoiceSend.class, i++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(ChoiceSend::enc).decoder(ChoiceSend::dec).consumerMainThread(ChoiceSend::handle).add();
        CH.messageBuilder(Hud.class, i++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(Hud::enc).decoder(Hud::dec).consumerMainThread(Hud::handle).add();
        CH.messageBuilder(Music.class, i++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(Music::enc).decoder(Music::dec).consumerMainThread(Music::handle).add();
    }

    /**
     * Targets a single connection through the PLAYER distributor; use it only with the
     * PLAY_TO_CLIENT types registered in init.
     */
    public static void to(ServerPlayer p, Object msg) {
        CH.send(PacketDistributor.PLAYER.with(() -> p), msg);
    }

    /**
     * Client-side counterpart of to, meant for the PLAY_TO_SERVER types JudgeAct, TextSend and
     * ChoiceSend.
     */
    public static void toServer(Object msg) {
        CH.sendToServer(msg);
    }

    /**
     * One row of JudgeOpen.people; on the wire its fields appear in declaration order: id, name,
     * role, muted.
     */
    public record Entry(UUID id, String name, String role, boolean muted) {}

    /** Состояние окна судьи; фаза "CLOSE" означает закрытие окна. */
    public record JudgeOpen(boolean force, String phase, String phaseRu, int caseNo, int total, int timer,
                            String defendant, String crime, String floor, String pending,
                            int juryG, int juryN, boolean canVote, boolean canVerdict, List<Entry> people) {
        /**
         * Every field except phase is filled with an empty string, zero, false or an empty list,
         * so enc has a value to write for every field.
         */
        public static JudgeOpen close() {
            return new JudgeOpen(false, "CLOSE", "", 0, 0, 0, "", "", "", "", 0, 0, false, false, List.of());
        }

        /**
         * The order of writes here is the wire format, and dec must read the same sequence. A new
         * field has to be added at the same position in both methods, or every later value is
         * decoded into the wrong field.
         */
        static void enc(JudgeOpen m, FriendlyByteBuf b) {
            b.writeBoolean(m.force); b.m_130070_(m.phase); b.m_130070_(m.phaseRu);
            b.m_130130_(m.caseNo); b.m_130130_(m.total); b.m_130130_(m.timer);
            b.m_130070_(m.defendant); b.m_130070_(m.crime); b.m_130070_(m.floor); b.m_130070_(m.pending);
            b.m_130130_(m.juryG); b.m_130130_(m.juryN);
            b.writeBoolean(m.canVote); b.writeBoolean(m.canVerdict);
            // The size goes first so dec knows how many entries follow; an empty list writes only
            // the count 0.
            b.m_130130_(m.people.size());
            for (Entry e : m.people) {
                b.m_130077_(e.id); b.m_130070_(e.name); b.m_130070_(e.role); b.writeBoolean(e.muted);
            }
        }

        static JudgeOpen dec(FriendlyByteBuf b) {
            boolean f = b.readBoolean(); String ph = b.m_130277_(); String phr = b.m_130277_();
            int cn = b.m_130242_(); int tot = b.m_130242_(); int tm = b.m_130242_();
            String def = b.m_130277_(); String cr = b.m_130277_(); String fl = b.m_130277_(); String pend = b.m_130277_();
            int jg = b.m_130242_(); int jn = b.m_130242_();
            boolean cv = b.readBoolean(); boolean cvd = b.readBoolean();
            int n = b.m_130242_();
            List<Entry> l = new ArrayList<>();
            // Java evaluates constructor arguments left to right, which keeps the reads in the id,
            // name, role, muted order that enc wrote.
            for (int i = 0; i < n; i++) l.add(new Entry(b.m_130259_(), b.m_130277_(), b.m_130277_(), b.readBoolean()));
            return new JudgeOpen(f, ph, phr, cn, tot, tm, def, cr, fl, pend, jg, jn, cv, cvd, l);
        }

        static void handle(JudgeOpen m, Supplier<NetworkEvent.Context> c) {
            // unsafeRunWhenOn runs the inner lambda only on the client dist, so ClientHooks is
            // never loaded on a dedicated server.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientHooks.openJudge(m));
        }
    }

    public record JudgeAct(int act, String arg) {
        static void enc(JudgeAct m, FriendlyByteBuf b) { b.m_130130_(m.act); b.m_130070_(m.arg); }
        static JudgeAct dec(FriendlyByteBuf b) { return new JudgeAct(b.m_130242_(), b.m_130277_()); }
        static void handle(JudgeAct m, Supplier<NetworkEvent.Context> c) {
            // getSender yields null when no server player sent the message, and in that case
            // nothing reaches CourtGame.
            ServerPlayer sp = c.get().getSender();
            if (sp != null) CourtGame.get().judgeAct(sp, m.act, m.arg);
        }
    }

    public record TextOpen(int kind, String title) {
        static void enc(TextOpen m, FriendlyByteBuf b) { b.m_130130_(m.kind); b.m_130070_(m.title); }
        static TextOpen dec(FriendlyByteBuf b) { return new TextOpen(b.m_130242_(), b.m_130277_()); }
        static void handle(TextOpen m, Supplier<NetworkEvent.Context> c) {
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientHooks.openText(m.kind, m.title));
        }
    }

    public record TextSend(int kind, String text) {
        /**
         * Encoder and decoder must pass the same argument 200 for the string, or the two sides
         * disagree about the text field.
         */
        static void enc(TextSend m, FriendlyByteBuf b) { b.m_130130_(m.kind); b.m_130072_(m.text, 200); }
        static TextSend dec(FriendlyByteBuf b) { return new TextSend(b.m_130242_(), b.m_130136_(200)); }
        static void handle(TextSend m, Supplier<NetworkEvent.Context> c) {
            ServerPlayer sp = c.get().getSender();
            if (sp != null) CourtGame.get().textFrom(sp, m.kind, m.text);
        }
    }

    public record Music(int track) {
        static void enc(Music m, FriendlyByteBuf b) { b.m_130130_(m.track); }
        static Music dec(FriendlyByteBuf b) { return new Music(b.m_130242_()); }
        static void handle(Music m, Supplier<NetworkEvent.Context> c) {
            // Only the track number travels; MusicClient.play interprets it on the client.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> MusicClient.play(m.track));
        }
    }

    public record RoleInfo(String role, int caseNo, int total, String defendant, String secret) {
        static void enc(RoleInfo m, FriendlyByteBuf b) {
            b.m_130070_(m.role); b.m_130130_(m.caseNo); b.m_130130_(m.total);
            b.m_130070_(m.defendant); b.m_130070_(m.secret);
        }

        static RoleInfo dec(FriendlyByteBuf b) {
            return new RoleInfo(b.m_130277_(), b.m_130242_(), b.m_130242_(), b.m_130277_(), b.m_130277_());
        }

        static void handle(RoleInfo m, Supplier<NetworkEvent.Context> c) {
            // The whole record is handed to RoleHud.set, so its field order here must stay in step
            // with enc and dec.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> RoleHud.set(m));
        }
    }

    /** Данные HUD: роль / «дело N/M» / дальше / этаж суда. */
    public record Hud(String role, int caseNo, int total, String todo, String floor) {
        static void enc(Hud m, FriendlyByteBuf b) {
            b.m_130070_(m.role); b.m_130130_(m.caseNo); b.m_130130_(m.total);
            b.m_130070_(m.todo); b.m_130070_(m.floor);
        }

        static Hud dec(FriendlyByteBuf b) {
            return new Hud(b.m_130277_(), b.m_130242_(), b.m_130242_(), b.m_130277_(), b.m_130277_());
        }

        static void handle(Hud m, Supplier<NetworkEvent.Context> c) {
            // The HUD data goes to RoleHud.hud, a separate entry point from the RoleInfo handler.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> RoleHud.hud(m));
        }
    }

    public record Choice(int kind, String title, List<String> options) {
        static void enc(Choice m, FriendlyByteBuf b) {
            // Options are written as a count followed by each string, so a Choice with no options
            // sends only kind, title and 0.
            b.m_130130_(m.kind); b.m_130070_(m.title); b.m_130130_(m.options.size());
            for (String o : m.options) b.m_130070_(o);
        }

        static Choice dec(FriendlyByteBuf b) {
            int k = b.m_130242_(); String t = b.m_130277_(); int n = b.m_130242_();
            List<String> l = new ArrayList<>();
            for (int i = 0; i < n; i++) l.add(b.m_130277_());
            return new Choice(k, t, l);
        }

        static void handle(Choice m, Supplier<NetworkEvent.Context> c) {
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientHooks.openChoice(m));
        }
    }

    /**
     * index is the selected option's position, sent back together with kind so the server can
     * match it to the Choice it opened.
     */
    public record ChoiceSend(int kind, int index) {
        static void enc(ChoiceSend m, FriendlyByteBuf b) { b.m_130130_(m.kind); b.m_130130_(m.index); }
        static ChoiceSend dec(FriendlyByteBuf b) { return new ChoiceSend(b.m_130242_(), b.m_130242_()); }
        static void handle(ChoiceSend m, Supplier<NetworkEvent.Context> c) {
            ServerPlayer sp = c.get().getSender();
            // kind and index are forwarded exactly as received from the client.
            if (sp != null) CourtGame.get().choice(sp, m.kind, m.index);
        }
    }

    /**
     * The class holds only static members and nested records, so it is never instantiated.
     */
    private Net() {
    }
}
