// Stand-in for the host class net.minecraft.network.chat.ClickEvent: only the members the mod calls, doing plain work.
package net.minecraft.network.chat;

public class ClickEvent {
    public enum Action { RUN_COMMAND }
    public final Action action;
    public final String value;
    public ClickEvent(Action action, String value) { this.action = action; this.value = value; }
}
