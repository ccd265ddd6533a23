// Stand-in for the host class net.minecraft.util.FormattedCharSequence: only the members the mod calls, doing plain work.
package net.minecraft.util;

public class FormattedCharSequence {
    public final String text;
    public FormattedCharSequence(String text) { this.text = text; }
    @Override public String toString() { return text; }
}
