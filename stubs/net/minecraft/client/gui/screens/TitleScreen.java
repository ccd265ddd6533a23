// Stand-in for the host class net.minecraft.client.gui.screens.TitleScreen: only the members the mod calls, doing plain work.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
    public TitleScreen() { super(Component.m_237113_("Title")); }
}
