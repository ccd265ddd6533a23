/*
 * Builds a judge control panel from one JudgeOpen snapshot that nothing in this class updates
 * after construction, so button labels, stars and enabled flags reflect the state at the moment
 * the screen opened. Each button calls act, which sends a JudgeAct with an op code and a string
 * argument to the server; the screen never changes its own data. Init first computes the panel
 * origin x0/y0, which both the buttons and every render call offset from. Rendering draws the
 * frame, case details, the pending evidence text and a phase chip whose countdown runs locally
 * from openedAt.
 */
package com.jalravex.guiltymap.client;

import com.jalravex.guiltymap.game.CourtGame;
import com.jalravex.guiltymap.net.Net;

import java.util.List;
import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

/**
 * Judge control panel: giving the floor, order in the hall, pending evidence, microphones and the verdict.
 * The phase chip counts the server's timer down locally from the moment the screen was opened.
 */
public class JudgeScreen extends Screen {
    /**
     * Panel size in GUI pixels; init uses it for centring and render uses it for the frame, so
     * both stay in step.
     */
    private static final int W = 420, H = 268;
    private static final int WOOD = 0xFF2A1A12, WOOD2 = 0xFF3A2418, GOLD = 0xFFE8BE4A,
            PAPER = 0xFFF2E6C8, INK = 0xFF3A2A1E;

    /**
     * Maps a role key to {display name, RGB colour without alpha}; callers cast index 1 to int.
     * The microphone list falls back to the JUROR entry for unknown keys, but the floor row uses
     * get, so its four keys must stay present here.
     */
    static final Map<String, Object[]> ROLE = Map.of(
            "PROSECUTOR", new Object[]{"Обвинитель", 0xC03030},
            "DEFENSE", new Object[]{"Адвокат", 0x3080D0},
            "WITNESS", new Object[]{"Свидетель", 0xA050C8},
            "JOURNALIST", new Object[]{"Журналист", 0xC8B030},
            "BAILIFF", new Object[]{"Пристав", 0x2E8B3A},
            "JUROR", new Object[]{"Присяжный", 0x707070},
            "JUDGE", new Object[]{"Судья", 0xE0A020});

    private final Net.JudgeOpen data;
    /**
     * Clock reading in milliseconds at construction; render subtracts it and divides by 1000 to
     * count the server's timer down.
     */
    private final long openedAt = Util.m_137550_();
    /**
     * Panel top-left corner on screen, valid only after init has run.
     */
    private int x0, y0;

    public JudgeScreen(Net.JudgeOpen data) {
        super(Component.m_237113_("Панель судьи"));
        this.data = data;
    }

    /**
     * The op code and argument are interpreted by the server; arguments used here are a role key,
     * "ALL", a player id string or an empty string.
     */
    private void act(int op, String arg) {
        Net.toServer(new Net.JudgeAct(op, arg));
    }

    /**
     * Positions are panel-relative and offset by x0/y0, so this must only be called after init has
     * set the origin; the button is also registered as a child widget.
     */
    private FancyButton button(String label, int x, int y, int w, int h, int bg, int tc, Runnable onPress) {
        FancyButton b = new FancyButton(x0 + x, y0 + y, w, h, Component.m_237113_(label), bg, tc, btn -> onPress.run());
        m_142416_(b);
        return b;
    }

    /**
     * Returns the role of the first person whose name equals the current floor holder, or an empty
     * string when nobody matches, for example when the floor is open to everyone.
     */
    private String floorRole() {
        for (Net.Entry e : data.people()) if (e.name().equals(data.floor())) return e.role();
        return "";
    }

    @Override
    protected void m_7856_() {
        // Centres the panel horizontally; the vertical position is clamped to 2 so the top stays
        // visible on short windows, e.g. width 854 gives x0 = (854 - 420) / 2 = 217.
        x0 = (f_96543_ - W) / 2;
        y0 = Math.max(2, (f_96544_ - H) / 2);
        // canVote gates the floor buttons and the vote button, not the evidence or microphone
        // buttons.
        boolean act = data.canVote();
        String fr = floorRole();

        String[][] flRow = {{"Обвинителю", "PROSECUTOR"}, {"Защите", "DEFENSE"},
                {"Свидетелю", "WITNESS"}, {"Журналисту", "JOURNALIST"}};
        for (int i = 0; i < flRow.length; i++) {
            // Lays the four roles out in a 2x2 grid: i=0 at (10,84), i=1 at (109,84), i=2 at
            // (10,106), i=3 at (109,106).
            int x = 10 + (i % 2) * 99, y = 84 + (i / 2) * 22;
            String role = flRow[i][1];
            int col = (int) ROLE.get(role)[1];
            boolean any = data.people().stream().anyMatch(e -> e.role().equals(role));
            FancyButton b = button((role.equals(fr) ? "★ " : "") + flRow[i][0], x, y, 95, 18,
                    col, 0xFFFFFFFF, () -> act(CourtGame.A_FLOOR, role));
            // A role button is enabled only when voting is allowed and at least one present person
            // holds that role; the current holder gets a star and an outline.
            b.f_93623_ = act && any;
            b.outline = role.equals(fr);
        }
        FancyButton everyone = button((data.floor().isEmpty() ? "★ " : "") + "Говорят все", 10, 128, 194, 18,
                0x5A5A5A, 0xFFFFFFFF, () -> act(CourtGame.A_FLOOR, "ALL"));
        everyone.f_93623_ = act;
        // The open floor is marked with a star whenever floor is empty, but is outlined only if
        // the button is also enabled.
        everyone.outline = data.floor().isEmpty() && act;

        button("Тишина всем", 10, 164, 95, 18, 0x4A3A6A, 0xFFFFFFFF, () -> act(CourtGame.A_QUIET, ""));
        button("Включить всех", 109, 164, 95, 18, 0x3A5A4A, 0xFFFFFFFF, () -> act(CourtGame.A_UNMUTE_ALL, ""));

        button("⚒ Стук молотком!", 10, 186, 194, 20, 0xB8902A, 0xFF2A1A12, () -> act(CourtGame.A_BANG, ""));

        // Accept and reject are enabled only while there is non-empty pending evidence text.
        boolean armed = !data.pending().isEmpty();
        FancyButton accept = button("✔ Принять", 216, 126, 95, 18, 0x2E8B3A, 0xFFFFFFFF, () -> act(CourtGame.A_ACCEPT, ""));
        FancyButton reject = button("✘ Выкинуть", 315, 126, 95, 18, 0xB03030, 0xFFFFFFFF, () -> act(CourtGame.A_REJECT, ""));
        accept.f_93623_ = armed;
        reject.f_93623_ = armed;

        List<Net.Entry> ppl = data.people();
        // Shows at most eight people in two columns of four, filling top to bottom; i=5 lands at
        // x=315, y=180. Names wider than 62 px are cut to 58 px plus an ellipsis.
        for (int i = 0; i < ppl.size() && i < 8; i++) {
            Net.Entry e = ppl.get(i);
            int col = (int) ROLE.getOrDefault(e.role(), ROLE.get("JUROR"))[1];
            int x = 216 + (i / 4) * 99, y = 164 + (i % 4) * 16;
            String nm = e.name();
            if (f_96547_.m_92895_(nm) > 62) nm = f_96547_.m_92834_(nm, 58) + "…";
            FancyButton mb = button((e.muted() ? "✖ " : "♪ ") + nm, x, y, 95, 14,
                    e.muted() ? 0x4A2020 : FancyButton.shade(col, 0.55f) & 0xFFFFFF,
                    e.muted() ? 0xFFFF8080 : 0xFFFFFFFF,
                    () -> act(CourtGame.A_MUTE, e.id().toString()));
            mb.m_257544_(Tooltip.m_257550_(Component.m_237113_(
                    ROLE.getOrDefault(e.role(), ROLE.get("JUROR"))[0]
                            + (e.muted() ? " — микрофон выключен, нажми чтобы включить" : " — нажми, чтобы выключить микрофон"))));
        }

        int fy = 242;
        // When a verdict is allowed the footer shows two verdict buttons; otherwise it shows one
        // vote button gated by canVote.
        if (data.canVerdict()) {
            button("ВИНОВЕН", 10, fy, 120, 20, 0xB82828, 0xFFFFFFFF, () -> act(CourtGame.A_GUILTY, ""));
            button("НЕВИНОВЕН", 134, fy, 120, 20, 0x2E8B3A, 0xFFFFFFFF, () -> act(CourtGame.A_INNOCENT, ""));
        } else {
            FancyButton vo = button("К голосованию »", 10, fy, 244, 20, 0x2C5AA0, 0xFFFFFFFF,
                    () -> act(CourtGame.A_TO_VOTE, ""));
            vo.f_93623_ = act;
        }
        button("Закрыть", 330, fy, 80, 20, 0x5A4A3A, 0xFFFFFFFF, this::m_7379_);
    }

    /**
     * Draws gold text with a 1 px translucent underline that starts 9 px below it and spans the
     * text width.
     */
    private void label(GuiGraphics g, String t, int x, int y) {
        g.m_280056_(f_96547_, t, x0 + x, y0 + y, GOLD, false);
        g.m_280509_(x0 + x, y0 + y + 9, x0 + x + f_96547_.m_92895_(t), y0 + y + 10, 0x80E8BE4A);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float pt) {
        m_280273_(g);
        // Layers a dark outer border, a gold border, the wood fill, then 1 px stripes every 6 px
        // from 30 px down, and finally the red title bar with a gold rule.
        g.m_280509_(x0 - 3, y0 - 3, x0 + W + 3, y0 + H + 3, 0xFF120A06);
        g.m_280509_(x0 - 2, y0 - 2, x0 + W + 2, y0 + H + 2, GOLD);
        g.m_280509_(x0, y0, x0 + W, y0 + H, WOOD);
        for (int yy = y0 + 30; yy < y0 + H; yy += 6) g.m_280509_(x0, yy, x0 + W, yy + 1, WOOD2);
        g.m_280509_(x0, y0, x0 + W, y0 + 24, 0xFF5A1C1C);
        g.m_280509_(x0, y0 + 24, x0 + W, y0 + 25, GOLD);
        g.m_280056_(f_96547_, "⚖ ПАНЕЛЬ СУДЬИ", x0 + 10, y0 + 8, GOLD, true);

        // Remaining seconds are the timer minus whole seconds since opening, clamped at zero; with
        // timer 90 opened 25.4 s ago, left = 65 and the chip reads "1:05". A negative timer shows
        // the phase name alone.
        int left = Math.max(0, data.timer() - (int) ((Util.m_137550_() - openedAt) / 1000));
        String chip = data.timer() < 0 ? data.phaseRu() : data.phaseRu() + " · " + (left / 60) + ":" + (left % 60 < 10 ? "0" : "") + (left % 60);
        // Any phase key not listed here, including an empty one, gets green.
        int cc = switch (data.phase()) {
            case "ACCUSE" -> 0xFFB03030;
            case "ARGUE" -> 0xFFB8902A;
            case "VOTE" -> 0xFF2C5AA0;
            case "VERDICT" -> 0xFF7A3AA0;
            default -> 0xFF2E8B3A;
        };
        // The chip is its text width plus 12 and sits 8 px from the right edge; the case counter
        // is right-aligned to end 8 px before it.
        int cw = f_96547_.m_92895_(chip) + 12, cx = x0 + W - cw - 8;
        g.m_280509_(cx, y0 + 5, cx + cw, y0 + 19, cc);
        g.m_280056_(f_96547_, chip, cx + 6, y0 + 8, 0xFFFFFFFF, true);
        g.m_280056_(f_96547_, "Дело " + data.caseNo() + " из " + data.total(),
                cx - f_96547_.m_92895_("Дело " + data.caseNo() + " из " + data.total()) - 8, y0 + 8, 0xFFD8C8B0, false);

        g.m_280056_(f_96547_, "Обвиняемый: ", x0 + 10, y0 + 32, 0xFFB8A890, false);
        g.m_280056_(f_96547_, data.defendant(), x0 + 10 + f_96547_.m_92895_("Обвиняемый: "), y0 + 32, 0xFF6EC8FF, false);
        // An empty crime shows a placeholder; the text is truncated to the 390 px line width minus
        // the label width.
        String crime = data.crime().isEmpty() ? "обвинитель ещё выбирает..." : "он " + data.crime();
        g.m_280056_(f_96547_, "Обвинение: ", x0 + 10, y0 + 44, 0xFFB8A890, false);
        g.m_280056_(f_96547_, f_96547_.m_92834_(crime, 390 - f_96547_.m_92895_("Обвинение: ")),
                x0 + 10 + f_96547_.m_92895_("Обвинение: "), y0 + 44, 0xFFFFE070, false);
        g.m_280056_(f_96547_, "Слово: ", x0 + 10, y0 + 56, 0xFFB8A890, false);
        g.m_280056_(f_96547_, data.floor().isEmpty() ? "у всех" : data.floor(),
                x0 + 10 + f_96547_.m_92895_("Слово: "), y0 + 56, 0xFFFFFFFF, false);
        // The jury tally is shown, right-aligned, only while a verdict is allowed or during the
        // VOTE phase.
        if (data.canVerdict() || "VOTE".equals(data.phase())) {
            String jt = "Присяжные: виновен " + data.juryG() + " · невиновен " + data.juryN();
            g.m_280056_(f_96547_, jt, x0 + W - 10 - f_96547_.m_92895_(jt), y0 + 56, 0xFFFFD45A, false);
        }

        g.m_280509_(x0 + 8, y0 + 68, x0 + W - 8, y0 + 69, 0x60E8BE4A);
        label(g, "ДАТЬ СЛОВО", 10, 72);
        label(g, "ПОРЯДОК В ЗАЛЕ", 10, 152);
        label(g, "УЛИКА НА РАССМОТРЕНИИ", 216, 72);
        label(g, "МИКРОФОНЫ", 216, 152);

        // The evidence box is 194x38 at panel offset (216,84); the text wraps to 186 px and at
        // most three 10 px lines fit.
        int bx = x0 + 216, by = y0 + 84, bw = 194, bh = 38;
        boolean any = !data.pending().isEmpty();
        g.m_280509_(bx, by, bx + bw, by + bh, any ? PAPER : 0xFF3A2A20);
        g.m_280637_(bx, by, bw, bh, any ? 0xFF8A6A3A : 0xFF5A4A3A);
        if (any) {
            List<FormattedCharSequence> lines = f_96547_.m_92923_(Component.m_237113_(data.pending()), bw - 8);
            for (int i = 0; i < lines.size() && i < 3; i++)
                g.m_280649_(f_96547_, lines.get(i), bx + 4, by + 4 + i * 10, INK, false);
        } else {
            g.m_280137_(f_96547_, "Улик пока нет", bx + bw / 2, by + 15, 0xFF8A7A6A);
        }
        // The parent render draws the registered buttons last, so they sit on top of the panel
        // drawing.
        super.m_88315_(g, mouseX, mouseY, pt);
    }

    @Override public boolean m_7043_() { return false; }

    @Override
    public void m_86600_() { super.m_86600_(); }
}
