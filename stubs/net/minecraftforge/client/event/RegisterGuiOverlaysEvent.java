// Stand-in for the host class net.minecraftforge.client.event.RegisterGuiOverlaysEvent: only the members the mod calls, doing plain work.
package net.minecraftforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.eventbus.api.Event;

public class RegisterGuiOverlaysEvent extends Event {
    public interface Overlay { void render(Object gui, GuiGraphics g, float partialTick, int width, int height); }
    /** Overlays by id, in the order they are drawn. */
    public final Map<String, Overlay> overlays = new LinkedHashMap<>();
    public void registerAboveAll(String id, Overlay o) { overlays.put(id, o); }
}
