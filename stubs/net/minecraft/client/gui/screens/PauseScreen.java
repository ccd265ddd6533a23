// Stand-in for the host class net.minecraft.client.gui.screens.PauseScreen: only the members the mod calls, doing plain work.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class PauseScreen extends Screen {
    public PauseScreen() { super(Component.m_237113_("Pause")); }
}
