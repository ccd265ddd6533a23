// Stand-in for the host class net.minecraft.client.gui.components.Tooltip: only the members the mod calls, doing plain work.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Tooltip {
    public final Component text;
    private Tooltip(Component text) { this.text = text; }
    /** create */
    public static Tooltip m_257550_(Component c) { return new Tooltip(c); }
}
