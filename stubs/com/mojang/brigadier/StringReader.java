// Stand-in for the host class com.mojang.brigadier.StringReader: only the members the mod calls, doing plain work.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String s;
    private int pos;
    public StringReader(String s) { this.s = s; }
    public boolean canRead() { return pos < s.length(); }
    public int getCursor() { return pos; }
    public void setCursor(int c) { pos = c; }
    public String getRemaining() { return s.substring(pos); }
    public void skip() { pos++; }
    public char peek() { return s.charAt(pos); }
    /** A word up to the next space. */
    public String readUnquotedString() {
        int start = pos;
        while (canRead() && peek() != ' ') pos++;
        return s.substring(start, pos);
    }
    public int readInt() throws CommandSyntaxException {
        String w = readUnquotedString();
        try {
            return Integer.parseInt(w);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Invalid integer '" + w + "'");
        }
    }
}
