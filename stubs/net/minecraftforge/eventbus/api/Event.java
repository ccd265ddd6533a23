// Stand-in for the host class net.minecraftforge.eventbus.api.Event: only the members the mod calls, doing plain work.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;
    public void setCanceled(boolean c) { canceled = c; }
    public boolean isCanceled() { return canceled; }
}
