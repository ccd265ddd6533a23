// Stand-in for the host class net.minecraft.client.gui.components.Button: only the members the mod calls, doing plain work.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import java.util.function.Supplier;

public class Button extends AbstractWidget {
    public interface OnPress { void onPress(Button b); }
    public interface CreateNarration { Object createNarrationMessage(Supplier<Object> s); }
    /** DEFAULT_NARRATION */
    protected static final CreateNarration f_252438_ = s -> s.get();
    protected final OnPress onPress;
    protected Button(int x, int y, int w, int h, Component msg, OnPress press, CreateNarration narration) {
        super(x, y, w, h, msg);
        this.onPress = press;
    }
    /**
     * The inactive check sits here; in Minecraft, Button.onPress always calls the handler and
     * mouse and key handling check active.
     */
    public void onPress() { if (f_93623_) onPress.onPress(this); }
    @Override protected void m_87963_(GuiGraphics g, int mx, int my, float pt) { g.m_280653_(Minecraft.m_91087_().f_91062_, message, x, y, 0); }
    /** builder */
    public static Builder m_253074_(Component msg, OnPress press) { return new Builder(msg, press); }
    public static class Builder {
        private final Component msg; private final OnPress press;
        private int x, y, w = 150, h = 20;
        Builder(Component msg, OnPress press) { this.msg = msg; this.press = press; }
        /** bounds */
        public Builder m_252987_(int x, int y, int w, int h) { this.x = x; this.y = y; this.w = w; this.h = h; return this; }
        /** build */
        public Button m_253136_() { return new Button(x, y, w, h, msg, press, f_252438_); }
    }
}
