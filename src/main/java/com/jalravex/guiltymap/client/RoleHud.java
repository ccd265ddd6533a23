/*
 * Draws two client overlays for the courtroom game: a header strip that stays at the top of the
 * screen, and a large role card that fades in and out. set and hud store the latest role and
 * header messages in static fields. The overlay registered in register reads those fields every
 * frame, draws the header through top, and then draws the card while it is younger than SHOW_MS.
 * Both views take the role's display name, colour and instructions from INFO, and an unknown role
 * falls back to the juror entry.
 */
package com.jalravex.guiltymap.client;

import com.jalravex.guiltymap.net.Net;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Крупная надпись роли при старте игры. */
@Mod.EventBusSubscriber(modid = "guiltymap", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class RoleHud {
    /**
     * Card lifetime in milliseconds, counted from shownAt; render also fades the card out over the
     * last 600 ms of it.
     */
    private static final long SHOW_MS = 7000;

    /**
     * Each value is [display name, RGB colour without alpha, instructions with \n breaks]; render
     * and top cast by index, so the order and types must stay as they are.
     */
    private static final Map<String, Object[]> INFO = Map.of(
            "JUDGE", new Object[]{"СУДЬЯ", 0xE0A020,
                    "Ты ведёшь суд.\nПКМ молоточком — панель судьи: давай слово,\n"
                            + "принимай или выкидывай улики, выключай микрофоны.\n"
                            + "В конце вынеси приговор."},
            "PROSECUTOR", new Object[]{"ОБВИНИТЕЛЬ", 0xD03838,
                    "Докажи, что обвиняемый виновен!\nВыбери преступление в окне,\n"
                            + "потом выкладывай карточки улик (ПКМ по карточке)."},
            "DEFENSE", new Object[]{"АДВОКАТ (ОБВИНЯЕМЫЙ)", 0x3A8CE0,
                    "Тебя обвиняют!\nЗащищайся карточками улик (ПКМ по карточке)\nи красноречием."},
            "WITNESS", new Object[]{"СВИДЕТЕЛЬ", 0xB060D8,
                    "Расскажи суду, «что ты видел».\nТебе тайно сказали, за какую ты сторону."},
            "JOURNALIST", new Object[]{"ЖУРНАЛИСТ", 0xE0C838,
                    "Пиши срочные новости (ПКМ блокнотом), до 3 за дело.\n"
                            + "Принятая судьёй новость — тоже улика!"},
            "BAILIFF", new Object[]{"ПРИСТАВ", 0x3CA84A,
                    "Следи за порядком.\nУдарь дубинкой шумного игрока — клетка на 15 секунд."},
            "JUROR", new Object[]{"ПРИСЯЖНЫЙ", 0x9A9A9A,
                    "Слушай, кидай бумажки, поднимай табличку.\n"
                            + "В конце проголосуй: виновен или нет."});

    /**
     * Role card to draw, or null after a set whose role is NONE.
     */
    private static Net.RoleInfo cur;
    private static long shownAt;

    /**
     * Header data, or null to hide the header.
     */
    private static Net.Hud hud;

    public static void set(Net.RoleInfo m) {
        // A NONE role also clears the header, so both overlays vanish together; shownAt is reset
        // either way, restarting the card timer.
        cur = "NONE".equals(m.role()) ? null : m;
        if (cur == null) hud = null;
        shownAt = Util.m_137550_();
    }

    /** постоянная шапка: номер дела, роль, что делать дальше */
    public static void hud(Net.Hud m) { hud = "NONE".equals(m.role()) ? null : m; }

    /**
     * The box is as wide as the widest of the three lines plus 20 px, and it grows from 26 to 37
     * px tall only when there is a speaker line.
     */
    private static void top(GuiGraphics g, int w, Font f) {
        // Read once into a local, so the whole header comes from one message even if hud replaces
        // the field meanwhile.
        Net.Hud m = hud;
        if (m == null) return;
        Object[] in = INFO.getOrDefault(m.role(), INFO.get("JUROR"));
        // Forces full alpha onto the table colour, e.g. 0xE0A020 becomes 0xFFE0A020.
        int col = 0xFF000000 | (int) in[1];
        String l1 = "Дело " + m.caseNo() + "/" + m.total() + "  ·  Роль: ";
        String role = (String) in[0];
        String l2 = m.todo();
        String l3 = m.floor().isEmpty() ? "" : "Говорит: " + m.floor();
        int bw = Math.max(f.m_92895_(l1 + role), Math.max(f.m_92895_(l2), f.m_92895_(l3))) + 20;
        int bh = l3.isEmpty() ? 26 : 37;
        int x = (w - bw) / 2, y = 3;
        g.m_280509_(x, y, x + bw, y + bh, 0xB0000000);
        g.m_280509_(x, y + bh - 1, x + bw, y + bh, col);
        // The first line is drawn in two pieces, so it starts at the centre offset of the combined
        // width and the coloured role name begins after the width of l1.
        int tx = (w - f.m_92895_(l1 + role)) / 2;
        g.m_280056_(f, l1, tx, y + 4, 0xFFD8C8B0, true);
        g.m_280056_(f, role, tx + f.m_92895_(l1), y + 4, col, true);
        g.m_280137_(f, l2, w / 2, y + 15, 0xFFFFFFFF);
        if (!l3.isEmpty()) g.m_280137_(f, l3, w / 2, y + 26, 0xFFFFD45A);
    }

    @SubscribeEvent
    public static void register(RegisterGuiOverlaysEvent e) {
        // Drawn above every other overlay under the id "role".
        e.registerAboveAll("role", (gui, g, pt, w, h) -> render(g, w, h));
    }

    private static void render(GuiGraphics g, int w, int h) {
        Net.RoleInfo m = cur;
        Minecraft mc = Minecraft.m_91087_();
        // Both overlays are skipped while the HUD is hidden or before a local player exists.
        if (mc.f_91066_.f_92062_ || mc.f_91074_ == null) return;
        top(g, w, mc.f_91062_);
        // The header is still drawn when there is no card.
        if (m == null) return;
        Object[] in = INFO.getOrDefault(m.role(), INFO.get("JUROR"));
        String name = (String) in[0];
        int col = 0xFF000000 | (int) in[1];
        Font f = mc.f_91062_;
        long age = Util.m_137550_() - shownAt;
        if (age > SHOW_MS) return;
        // Opacity ramps from 0 to 1 over the first 300 ms, holds at 1, then falls over the last
        // 600 ms; e.g. age 150 gives 0.5, and age 6700 gives (7000-6700)/600 = 0.5.
        float a = age < 300 ? age / 300f : (age > SHOW_MS - 600 ? (SHOW_MS - age) / 600f : 1f);
        // The background alpha tops out at 230, so it stays slightly see-through, and it never
        // drops below 8; e.g. a = 0.5 gives 115, shifted into the top byte.
        int alpha = (Math.max(8, (int) (a * 230)) << 24);
        List<FormattedCharSequence> lines = new ArrayList<>();
        // Each authored line is wrapped to 300 px, so one line can become several.
        for (String s : ((String) in[2]).split("\n")) lines.addAll(f.m_92923_(Component.m_237113_(s), 300));
        List<FormattedCharSequence> sec = m.secret().isEmpty() ? List.of()
                : f.m_92923_(Component.m_237113_(m.secret()), 300);
        int bw = 320;
        // 70 px covers the case line, the caption and the double-size name, plus 11 px per wrapped
        // line, plus a 6 px gap and 11 px per secret line; three lines and no secret give 103.
        int bh = 70 + lines.size() * 11 + (sec.isEmpty() ? 0 : sec.size() * 11 + 6);
        // Sits above the screen centre, but never higher than y = 46, which keeps it below the
        // header (that ends at 3 + 37 = 40).
        int x = (w - bw) / 2, y = Math.max(46, h / 2 - bh - 10);
        // A 2 px border in the role colour, at the same alpha as the background.
        g.m_280509_(x - 2, y - 2, x + bw + 2, y + bh + 2, alpha | (col & 0xFFFFFF));
        g.m_280509_(x, y, x + bw, y + bh, alpha | 0x1A120C);
        int ta = (Math.max(8, (int) (a * 255)) << 24);
        g.m_280137_(f, "Дело №" + m.caseNo() + " из " + m.total() + " · обвиняемый: " + m.defendant(),
                x + bw / 2, y + 8, ta | 0xD8C8B0);
        g.m_280137_(f, "ТВОЯ РОЛЬ", x + bw / 2, y + 22, ta | 0xB8A890);
        // The name is translated to the card centre and drawn at double scale; push and pop keep
        // the scale from leaking into later drawing.
        g.m_280168_().m_85836_();
        g.m_280168_().m_252880_(x + bw / 2f, y + 34, 0);
        g.m_280168_().m_85841_(2f, 2f, 1f);
        g.m_280137_(f, name, 0, 0, ta | (col & 0xFFFFFF));
        g.m_280168_().m_85849_();
        int ly = y + 58;
        for (FormattedCharSequence l : lines) {
            g.m_280364_(f, l, x + bw / 2, ly, ta | 0xFFFFFF);
            ly += 11;
        }
        if (!sec.isEmpty()) {
            // A 6 px gap separates the purple secret text from the role instructions.
            ly += 6;
            for (FormattedCharSequence l : sec) {
                g.m_280364_(f, l, x + bw / 2, ly, ta | 0xE090FF);
                ly += 11;
            }
        }
    }

    private RoleHud() {}
}
