// Stand-in for the host class net.minecraftforge.common.MinecraftForge: only the members the mod calls, doing plain work.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    public static final IEventBus EVENT_BUS = new IEventBus();
}
