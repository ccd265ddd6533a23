/*
 * Client entry points that swap the current screen for a judge, text-input or choice screen built
 * from server data.
 */
package com.jalravex.guiltymap.client;

import com.jalravex.guiltymap.net.Net;

import net.minecraft.client.Minecraft;

/** Клиентские точки открытия экранов. */
public final class ClientHooks {

    private ClientHooks() {}

    public static void openJudge(Net.JudgeOpen m) {
        var mc = Minecraft.m_91087_();
        boolean open = mc.f_91080_ instanceof JudgeScreen;
        // без force экран только обновляется, если он уже открыт
        if ("CLOSE".equals(m.phase())) { if (open) mc.m_91152_(null); return; }
        // A non-forced update never pops the judge screen up; it only rebuilds it when it is
        // already showing.
        if (m.force() || open) mc.m_91152_(new JudgeScreen(m));
    }

    public static void openText(int kind, String title) {
        Minecraft.m_91087_().m_91152_(new TextInputScreen(kind, title));
    }

    public static void openChoice(Net.Choice m) {
        Minecraft.m_91087_().m_91152_(new ChoiceScreen(m));
    }
}
