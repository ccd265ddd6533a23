// Stand-in for the host class net.minecraftforge.client.event.ScreenEvent: only the members the mod calls, doing plain work.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public class ScreenEvent extends Event {
    private final Screen screen;
    protected ScreenEvent(Screen screen) { this.screen = screen; }
    public Screen getScreen() { return screen; }
    public static class Init extends ScreenEvent {
        protected Init(Screen s) { super(s); }
        public static class Post extends Init { public Post(Screen s) { super(s); } }
    }
}
