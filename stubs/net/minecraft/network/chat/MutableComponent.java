// Stand-in for the host class net.minecraft.network.chat.MutableComponent: only the members the mod calls, doing plain work.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;
    MutableComponent(String text) { this.text = text; }
    public Style getStyle() { return style; }
    @Override public String getString() {
        StringBuilder b = new StringBuilder(text);
        for (Component c : siblings) b.append(c.getString());
        return b.toString();
    }
    /** append */
    public MutableComponent m_7220_(Component c) { siblings.add(c); return this; }
    /** withStyle(ChatFormatting) */
    public MutableComponent m_130940_(ChatFormatting f) { style = style.m_131140_(f); return this; }
    /** withStyle(ChatFormatting...) */
    public MutableComponent m_130944_(ChatFormatting... fs) { for (ChatFormatting f : fs) m_130940_(f); return this; }
    /** setStyle */
    public MutableComponent m_130948_(Style s) { style = s; return this; }
    /**
     * Here toString gives the plain text. The host class prints a debug form that shows the
     * contents, style and siblings.
     */
    @Override public String toString() { return getString(); }
}
