// Stand-in for the host class net.minecraft.network.chat.Style: only the members the mod calls, doing plain work.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Style {
    public static final Style f_131099_ = new Style(null, false, null, null);
    public final ChatFormatting color;
    public final boolean bold;
    public final ClickEvent click;
    public final HoverEvent hover;
    private Style(ChatFormatting color, boolean bold, ClickEvent click, HoverEvent hover) {
        this.color = color; this.bold = bold; this.click = click; this.hover = hover;
    }
    /** withColor */
    public Style m_131140_(ChatFormatting c) { return new Style(c, bold, click, hover); }
    /** withBold */
    public Style m_131136_(Boolean b) { return new Style(color, b, click, hover); }
    /** withClickEvent */
    public Style m_131142_(ClickEvent e) { return new Style(color, bold, e, hover); }
    /** withHoverEvent */
    public Style m_131144_(HoverEvent e) { return new Style(color, bold, click, e); }
}
