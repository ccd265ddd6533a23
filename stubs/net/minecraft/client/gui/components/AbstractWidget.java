// Stand-in for the host class net.minecraft.client.gui.components.AbstractWidget: only the members the mod calls, doing plain work.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    protected int x, y, width, height;
    protected Component message;
    public boolean f_93623_ = true;
    public Tooltip tooltip;
    protected AbstractWidget(int x, int y, int w, int h, Component message) { this.x = x; this.y = y; this.width = w; this.height = h; this.message = message; }
    /** getX */
    public int m_252754_() { return x; }
    /** getY */
    public int m_252907_() { return y; }
    /** getWidth */
    public int m_5711_() { return width; }
    /** getHeight */
    public int m_93694_() { return height; }
    /** isHoveredOrFocused */
    public boolean m_198029_() { return false; }
    /** getMessage */
    public Component m_6035_() { return message; }
    /** setTooltip */
    public void m_257544_(Tooltip t) { tooltip = t; }
    /** render */
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) { m_87963_(g, mx, my, pt); }
    /** renderWidget */
    protected void m_87963_(GuiGraphics g, int mx, int my, float pt) {}
}
