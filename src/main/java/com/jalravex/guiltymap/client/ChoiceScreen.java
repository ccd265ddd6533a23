/*
 * Shows a modal of options sent by the server; pressing a button sends the message's kind and that
 * option's index through Net.ChoiceSend, then closes the screen. Kind 2 is laid out as two fixed
 * vote buttons, option 0 red on the left and option 1 green on the right, while other kinds stack
 * one row per option. Kind 1 prefixes each label with "он " and picks the charge header. The
 * screen does not pause the game.
 */
package com.jalravex.guiltymap.client;

import com.jalravex.guiltymap.net.Net;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** Модалка выбора: кнопки-варианты с сервера (выбор обвинения или голосование). */
public class ChoiceScreen extends Screen {

    private final Net.Choice m;
    private int x0, y0, w, h;

    public ChoiceScreen(Net.Choice m) {
        super(Component.m_237113_(m.title()));
        this.m = m;
    }

    @Override
    protected void m_7856_() {
        boolean vote = m.kind() == 2;
        w = vote ? 300 : 340;
        int n = m.options().size();
        // For a list of 3 options, h = 50+3*28+10 = 144; rows start at y0+44 with a 28px step, so
        // the last row ends at y0+122.
        h = vote ? 110 : 50 + n * 28 + 10;
        x0 = (this.f_96543_ - w) / 2;
        y0 = (this.f_96544_ - h) / 2;

        if (vote) {
            // Vote layout reads options 0 and 1 directly, so a kind 2 message must carry at least
            // two options.
            add(0, x0 + 12, y0 + 46, 134, 40, 0xB82828);
            add(1, x0 + w - 146, y0 + 46, 134, 40, 0x2E8B3A);
        } else {
            for (int i = 0; i < n; i++)
                add(i, x0 + 12, y0 + 44 + i * 28, w - 24, 22, 0x8A2A2A);
        }
    }

    private void add(int i, int x, int y, int bw, int bh, int col) {
        String t = m.options().get(i);
        if (m.kind() == 1) t = "он " + t;
        // обрезаем по ширине текста в пикселях
        if (this.f_96547_.m_92895_(t) > bw - 10) t = this.f_96547_.m_92834_(t, bw - 16) + "\u2026";
        this.m_142416_(new FancyButton(x, y, bw, bh, Component.m_237113_(t), col, 0xFFFFFFFF,
                b -> { Net.toServer(new Net.ChoiceSend(m.kind(), i)); this.m_7379_(); }));
    }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
        this.m_280273_(g);
        // The frame is painted as nested rectangles: a 3px dark rim, a 2px gold rim, the body,
        // then a 22px red title strip with a 1px gold line under it.
        g.m_280509_(x0 - 3, y0 - 3, x0 + w + 3, y0 + h + 3, 0xFF120A06);
        g.m_280509_(x0 - 2, y0 - 2, x0 + w + 2, y0 + h + 2, 0xFFE8BE4A);
        g.m_280509_(x0, y0, x0 + w, y0 + h, 0xFF2A1A12);
        g.m_280509_(x0, y0, x0 + w, y0 + 22, 0xFF5A1C1C);
        g.m_280509_(x0, y0 + 22, x0 + w, y0 + 23, 0xFFE8BE4A);
        g.m_280137_(this.f_96547_, m.kind() == 1 ? "⚖ ВЫБЕРИ ОБВИНЕНИЕ" : "⚖ ТВОЙ ГОЛОС", x0 + w / 2, y0 + 7, 0xFFE8BE4A);
        g.m_280653_(this.f_96547_, this.f_96539_, x0 + w / 2, y0 + 29, 0xFFFFFFFF);
        super.m_88315_(g, mx, my, pt);
    }

    // экран не ставит игру на паузу
    @Override
    public boolean m_7043_() {
        return false;
    }
}
