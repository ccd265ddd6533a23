// Stand-in for the host class net.minecraft.client.gui.screens.GenericDirtMessageScreen: only the members the mod calls, doing plain work.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class GenericDirtMessageScreen extends Screen {
    public GenericDirtMessageScreen(Component c) { super(c); }
}
