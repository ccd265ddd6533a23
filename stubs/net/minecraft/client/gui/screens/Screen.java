// Stand-in for the host class net.minecraft.client.gui.screens.Screen: only the members the mod calls, doing plain work.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

/**
 * Escape (key 256) closes the screen, but Tab and arrow keys move no focus, and renderBackground
 * draws nothing, unlike Minecraft.
 */
public class Screen {
    public final Component f_96539_;
    public int f_96543_ = 854, f_96544_ = 480;
    public Font f_96547_;
    public final List<AbstractWidget> widgets = new ArrayList<>();
    public AbstractWidget focused;
    protected Screen(Component title) { this.f_96539_ = title; }
    /** init(Minecraft, w, h) */
    public void init(Minecraft mc, int w, int h) { f_96547_ = mc.f_91062_; f_96543_ = w; f_96544_ = h; widgets.clear(); m_7856_(); }
    /** init */
    protected void m_7856_() {}
    /** addRenderableWidget */
    protected <T extends AbstractWidget> T m_142416_(T w) { widgets.add(w); return w; }
    /** setInitialFocus */
    protected void m_264313_(AbstractWidget w) { focused = w; }
    /** onClose */
    public void m_7379_() { Minecraft.m_91087_().m_91152_(null); }
    /** renderBackground */
    public void m_280273_(GuiGraphics g) {}
    /** render */
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) { for (AbstractWidget w : widgets) w.m_88315_(g, mx, my, pt); }
    /** keyPressed */
    public boolean m_7933_(int key, int scan, int mods) { if (key == 256) { m_7379_(); return true; } return false; }
    /** tick */
    public void m_86600_() {}
    /** isPauseScreen */
    public boolean m_7043_() { return true; }
}
