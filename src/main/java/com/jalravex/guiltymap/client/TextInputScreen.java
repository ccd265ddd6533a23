/*
 * Shows a single-line text field with two buttons and sends the trimmed text to the server as a
 * Net.TextSend packet tagged with the kind given at construction. Enter, keypad Enter and the
 * Готово button all go through send(), while Отмена closes the screen without sending anything.
 */
package com.jalravex.guiltymap.client;

import com.jalravex.guiltymap.net.Net;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** Ввод текста; Enter/Готово → пакет на сервер. */
public class TextInputScreen extends Screen {
    /**
     * Passed unchanged into every TextSend, so the server can tell which prompt the text answers.
     */
    private final int kind;
    private EditBox box;

    public TextInputScreen(int kind, String title) {
        super(Component.m_237113_(title));
        this.kind = kind;
    }

    @Override
    protected void m_7856_() {
        // The layout is centred: the field spans cx-150 to cx+150, and the two 100-wide buttons
        // sit below it with a 4-pixel gap around cx.
        int cx = f_96543_ / 2, cy = f_96544_ / 2;
        box = new EditBox(f_96547_, cx - 150, cy - 10, 300, 20, Component.m_237113_("текст"));
        box.m_94199_(80);
        this.m_142416_(box);
        this.m_264313_(box);

        this.m_142416_(Button.m_253074_(Component.m_237113_("Готово"), b -> send())
                .m_252987_(cx - 102, cy + 18, 100, 20).m_253136_());
        this.m_142416_(Button.m_253074_(Component.m_237113_("Отмена"), b -> this.m_7379_())
                .m_252987_(cx + 2, cy + 18, 100, 20).m_253136_());
    }

    private void send() {
        String v = box.m_94155_().trim();
        // Empty or whitespace-only input sends nothing, but the screen still closes.
        if (!v.isEmpty()) Net.toServer(new Net.TextSend(kind, v));
        this.m_7379_();
    }

    @Override
    public boolean m_7933_(int key, int scan, int mods) {
        if (key == 257 || key == 335) { send(); return true; } // ENTER / NUMPAD
        return super.m_7933_(key, scan, mods);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
        this.m_280273_(g);
        // The title is drawn centred, 30 pixels above the middle of the screen and so above the
        // field.
        g.m_280653_(this.f_96547_, this.f_96539_, f_96543_ / 2, f_96544_ / 2 - 30, 0xFFE060);
        super.m_88315_(g, mx, my, pt);
    }

    @Override
    public boolean m_7043_() { return false; }
}
