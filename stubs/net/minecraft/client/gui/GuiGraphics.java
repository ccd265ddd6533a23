// Stand-in for the host class net.minecraft.client.gui.GuiGraphics: only the members the mod calls, doing plain work.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

/** Records the strings drawn into it; nothing is rendered. */
public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();
    private final PoseStack pose = new PoseStack();
    /** pose */
    public PoseStack m_280168_() { return pose; }
    /** drawString */
    public int m_280056_(Font f, String s, int x, int y, int color, boolean shadow) { drawn.add(s); return x + f.m_92895_(s); }
    /** drawCenteredString(String) */
    public void m_280137_(Font f, String s, int x, int y, int color) { drawn.add(s); }
    /** drawCenteredString(Component) */
    public void m_280653_(Font f, Component c, int x, int y, int color) { drawn.add(c.getString()); }
    /** drawCenteredString(FormattedCharSequence) */
    public void m_280364_(Font f, FormattedCharSequence s, int x, int y, int color) { drawn.add(s.text); }
    /** drawString(FormattedCharSequence) */
    public int m_280649_(Font f, FormattedCharSequence s, int x, int y, int color, boolean shadow) { drawn.add(s.text); return x; }
    /** fill */
    public void m_280509_(int x0, int y0, int x1, int y1, int color) {}
    /** renderOutline */
    public void m_280637_(int x, int y, int w, int h, int color) {}
}
