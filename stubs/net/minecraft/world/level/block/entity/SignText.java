// Stand-in for the host class net.minecraft.world.level.block.entity.SignText: only the members the mod calls, doing plain work.
package net.minecraft.world.level.block.entity;

import java.util.Arrays;
import net.minecraft.network.chat.Component;

public class SignText {
    public final Component[] lines;
    public SignText(Component[] lines) { this.lines = lines; }
    /** setMessage: a copy with one line changed */
    public SignText m_276913_(int i, Component c) {
        Component[] copy = Arrays.copyOf(lines, lines.length);
        copy[i] = c;
        return new SignText(copy);
    }
}
