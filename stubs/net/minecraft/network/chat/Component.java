// Stand-in for the host class net.minecraft.network.chat.Component: only the members the mod calls, doing plain work.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    /** literal */
    static MutableComponent m_237113_(String text) { return new MutableComponent(text); }
    /** empty */
    static MutableComponent m_237119_() { return new MutableComponent(""); }

    class Serializer {
        /** toJson */
        public static String m_130703_(Component c) {
            return "{\"text\":\"" + c.getString().replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
        }
    }
}
