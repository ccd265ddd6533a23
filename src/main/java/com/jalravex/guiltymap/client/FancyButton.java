/*
 * Draws a Button as a flat colored tile. The base color is darkened to 35% when inactive and
 * brightened by 25% when hovered. A top highlight and a 2px bottom shadow are derived from that
 * base. An optional gold outline can be drawn, and the centered label turns grey when inactive.
 */
package com.jalravex.guiltymap.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/** Кнопка-плитка для игровых экранов: без ванильной рамки, свой цвет, светлая кромка, тень и обводка. */
public class FancyButton extends Button {

    private final int color;
    private final int textColor;
    /**
     * Set by callers after construction, since the constructor leaves it false.
     */
    public boolean outline; // рисовать обводку вокруг кнопки

    public FancyButton(int x, int y, int w, int h, Component msg, int color, int textColor, OnPress press) {
        // f_252438_ — стандартная озвучка кнопки
        super(x, y, w, h, msg, press, f_252438_);
        this.color = color;
        this.textColor = textColor;
    }

    /**
     * Scales each RGB channel by k, clamps it to 0..255 and forces full alpha; for example,
     * 0x8A2A2A at 1.25 gives 138*1.25 = 172 and 42*1.25 = 52, so 0xFFAC3434.
     */
    static int shade(int c, float k) {
        int r = (int) (((c >> 16) & 0xFF) * k), g = (int) (((c >> 8) & 0xFF) * k), b = (int) ((c & 0xFF) * k);
        return 0xFF000000 | (Math.min(255, Math.max(0, r)) << 16) | (Math.min(255, Math.max(0, g)) << 8) | Math.min(255, Math.max(0, b));
    }

    @Override
    protected void m_87963_(GuiGraphics g, int mx, int my, float pt) {
        int x = this.m_252754_(), y = this.m_252907_(), w = this.m_5711_(), h = this.m_93694_();
        int base = !this.f_93623_ ? shade(color, 0.35f) : (this.m_198029_() ? shade(color, 1.25f) : shade(color, 1.0f));
        g.m_280509_(x, y, x + w, y + h, base);
        g.m_280509_(x, y, x + w, y + 1, shade(base, 1.35f));     // светлая кромка
        g.m_280509_(x, y + h - 2, x + w, y + h, shade(base, 0.6f)); // тень снизу
        if (this.outline) g.m_280637_(x - 1, y - 1, w + 2, h + 2, 0xFFFFD45A);
        int tc = this.f_93623_ ? textColor : 0xFF8A8A8A;
        // (h-8)/2 centers an 8px line of text vertically; for h = 22 the text sits 7px below the
        // top.
        g.m_280653_(Minecraft.m_91087_().f_91062_, this.m_6035_(), x + w / 2, y + (h - 8) / 2, tc);
    }
}
