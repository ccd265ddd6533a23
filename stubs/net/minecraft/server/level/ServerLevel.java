// Stand-in for the host class net.minecraft.server.level.ServerLevel: only the members the mod calls, doing plain work.
package net.minecraft.server.level;

import java.io.File;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final DimensionDataStorage storage;
    public long dayTime;
    public boolean raining;
    public ServerLevel(MinecraftServer server, File dataDir) { super(false, server); storage = new DimensionDataStorage(dataDir); }
    /** getDataStorage */
    public DimensionDataStorage m_8895_() { return storage; }
    /** setWeatherParameters */
    public void m_8606_(int clear, int rain, boolean raining, boolean thunder) { this.raining = raining; }
    /** setDayTime */
    public void m_8615_(long t) { dayTime = t; }
    /** setDefaultSpawnPos */
    public void m_8733_(BlockPos pos, float angle) { spawn = pos; spawnAngle = angle; }
    public void tick() { for (Entity e : entities()) if (!e.isRemoved()) e.m_8119_(); }
}
