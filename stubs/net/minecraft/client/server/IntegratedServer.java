// Stand-in for the host class net.minecraft.client.server.IntegratedServer: only the members the mod calls, doing plain work.
package net.minecraft.client.server;

import java.io.File;
import net.minecraft.server.MinecraftServer;

public class IntegratedServer extends MinecraftServer {
    public IntegratedServer(File worldDir) { super(worldDir); }
}
