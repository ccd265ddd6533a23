// Stand-in for the host class net.minecraft.network.chat.HoverEvent: only the members the mod calls, doing plain work.
package net.minecraft.network.chat;

public class HoverEvent {
    public static class Action<T> {
        /** SHOW_TEXT */
        public static final Action<Component> f_130831_ = new Action<>();
    }
    public final Object value;
    public <T> HoverEvent(Action<T> action, T value) { this.value = value; }
}
