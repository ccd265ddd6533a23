// Stand-in for the host class net.minecraft.client.gui.components.EditBox: only the members the mod calls, doing plain work.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int max = 32;
    public EditBox(Font font, int x, int y, int w, int h, Component msg) { super(x, y, w, h, msg); }
    /** setMaxLength */
    public void m_94199_(int n) { max = n; }
    /** getValue */
    public String m_94155_() { return value; }
    /** setValue */
    public void m_94144_(String s) { value = s.length() > max ? s.substring(0, max) : s; }
}
