// Stand-in for the host class net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent: only the members the mod calls, doing plain work.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;

/** Work handed to enqueueWork runs on the main thread after every listener has seen the event. */
public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();
    public CompletableFuture<Void> enqueueWork(Runnable r) { work.add(r); return CompletableFuture.completedFuture(null); }
    public void runWork() { work.forEach(Runnable::run); work.clear(); }
}
