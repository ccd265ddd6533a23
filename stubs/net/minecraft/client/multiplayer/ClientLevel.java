// Stand-in for the host class net.minecraft.client.multiplayer.ClientLevel: only the members the mod calls, doing plain work.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public boolean disconnected;
    public ClientLevel() { super(true, null); }
    /** disconnect */
    public void m_7462_() { disconnected = true; }
}
