// Stand-in for the host class net.minecraft.client.gui.Font: only the members the mod calls, doing plain work.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

/** Each character is taken as 6 pixels wide. */
public class Font {
    /** width */
    public int m_92895_(String s) { return s.length() * 6; }
    /** plainSubstrByWidth */
    public String m_92834_(String s, int width) { return s.substring(0, Math.max(0, Math.min(s.length(), width / 6))); }
    /** split */
    public List<FormattedCharSequence> m_92923_(Component c, int width) {
        List<FormattedCharSequence> out = new ArrayList<>();
        String s = c.getString();
        int n = Math.max(1, width / 6);
        for (int i = 0; i < s.length(); i += n) out.add(new FormattedCharSequence(s.substring(i, Math.min(s.length(), i + n))));
        return out;
    }
}
