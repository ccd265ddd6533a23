// Stand-in for the host class net.minecraft.server.level.ServerPlayerGameMode: only the members the mod calls, doing plain work.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
    GameType mode = GameType.SURVIVAL;
    /** getGameModeForPlayer */
    public GameType m_9290_() { return mode; }
}
