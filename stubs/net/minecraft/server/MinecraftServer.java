// Stand-in for the host class net.minecraft.server.MinecraftServer: only the members the mod calls, doing plain work.
package net.minecraft.server;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

/** The server: one overworld kept under worldDir, its players and commands; tasks handed in run at the next tick. */
public class MinecraftServer implements Executor {
    public final File worldDir;
    private final ServerLevel overworld;
    private final PlayerList players = new PlayerList();
    private final Commands commands = new Commands();
    private final List<Runnable> tasks = new ArrayList<>();
    public boolean running = true;
    public int tickCount;

    public MinecraftServer(File worldDir) {
        this.worldDir = worldDir;
        overworld = new ServerLevel(this, worldDir);
        overworld.load();
    }
    /** overworld */
    public ServerLevel m_129783_() { return overworld; }
    /** getPlayerList */
    public PlayerList m_6846_() { return players; }
    /** getCommands */
    public Commands m_129892_() { return commands; }
    /** saveEverything */
    public boolean m_195514_(boolean quiet, boolean flush, boolean force) { overworld.m_8895_().save(); overworld.save(); return true; }
    /** halt */
    public void m_7570_(boolean wait) { running = false; }
    @Override public void execute(Runnable r) { tasks.add(r); }
    public void runTasks() { List<Runnable> now = new ArrayList<>(tasks); tasks.clear(); now.forEach(Runnable::run); }
}
