// Stand-in for the host class net.minecraft.client.Screenshot: only the members the mod calls, doing plain work.
package net.minecraft.client;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.network.chat.Component;

/** Nothing is drawn, so no picture is taken: the shot's name is recorded and reported. */
public class Screenshot {
    public static final List<String> taken = new ArrayList<>();
    /** grab */
    public static void m_92295_(File dir, String name, Minecraft.Window target, Consumer<Component> done) {
        taken.add(name);
        done.accept(Component.m_237113_("Screenshot " + name + " (" + target.width + "x" + target.height + ")"));
    }
}
