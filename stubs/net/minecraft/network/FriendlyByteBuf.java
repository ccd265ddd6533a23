// Stand-in for the host class net.minecraft.network.FriendlyByteBuf: only the members the mod calls, doing plain work.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** A byte buffer written and then read back in the same order. */
public class FriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    public int size() { return bytes.size(); }
    /**
     * Reads come from a copy of the bytes taken at the first read, so anything written after that
     * can never be read back, unlike the host's shared Netty buffer.
     */
    private DataInputStream in() { if (in == null) in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())); return in; }
    private interface Io<T> { T run() throws IOException; }
    private static <T> T io(Io<T> f) { try { return f.run(); } catch (IOException e) { throw new UncheckedIOException(e); } }

    public FriendlyByteBuf writeBoolean(boolean b) { return io(() -> { out.writeBoolean(b); return this; }); }
    public boolean readBoolean() { return io(() -> in().readBoolean()); }
    /** writeVarInt */
    public FriendlyByteBuf m_130130_(int v) {
        return io(() -> {
            int x = v;
            while ((x & ~0x7F) != 0) { out.writeByte((x & 0x7F) | 0x80); x >>>= 7; }
            out.writeByte(x);
            return this;
        });
    }
    /** readVarInt */
    public int m_130242_() {
        return io(() -> {
            int v = 0, shift = 0, b;
            do {
                b = in().readUnsignedByte();
                v |= (b & 0x7F) << shift;
                shift += 7;
                if (shift > 35) throw new IOException("VarInt too big");
            } while ((b & 0x80) != 0);
            return v;
        });
    }
    /** writeUtf */
    public FriendlyByteBuf m_130070_(String s) { return m_130072_(s, 32767); }
    /** writeUtf with a length limit */
    public FriendlyByteBuf m_130072_(String s, int max) {
        // Only the character count is checked here, and the error is an IllegalArgumentException.
        // The host class throws EncoderException and also caps the encoded byte length.
        if (s.length() > max) throw new IllegalArgumentException("String too big (was " + s.length() + " characters, max " + max + ")");
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        m_130130_(b.length);
        return io(() -> { out.write(b); return this; });
    }
    /** readUtf */
    public String m_130277_() { return m_130136_(32767); }
    /** readUtf with a length limit */
    public String m_130136_(int max) {
        int n = m_130242_();
        String s = io(() -> new String(in().readNBytes(n), StandardCharsets.UTF_8));
        if (s.length() > max) throw new IllegalArgumentException("The received string is longer than " + max);
        return s;
    }
    /** writeUUID */
    public FriendlyByteBuf m_130077_(UUID id) { return io(() -> { out.writeLong(id.getMostSignificantBits()); out.writeLong(id.getLeastSignificantBits()); return this; }); }
    /** readUUID */
    public UUID m_130259_() { return io(() -> new UUID(in().readLong(), in().readLong())); }
}
