// Stand-in for the host class net.minecraft.ChatFormatting: only the members the mod calls, doing plain work.
package net.minecraft;

public enum ChatFormatting {
    BLACK('0'), DARK_GREEN('2'), DARK_GRAY('8'), GRAY('7'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'), GOLD('6'),
    STRIKETHROUGH('m'), BOLD('l');
    public final char code;
    ChatFormatting(char code) { this.code = code; }
}
