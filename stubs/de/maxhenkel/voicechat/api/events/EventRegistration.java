// Stand-in for the host class de.maxhenkel.voicechat.api.events.EventRegistration: only the members the mod calls, doing plain work.
package de.maxhenkel.voicechat.api.events;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Handlers by event class; post hands an event to every handler of its class. */
public class EventRegistration {
    private record Handler<T>(Class<T> type, Consumer<T> handler) {
        void offer(Object e) { if (type.isInstance(e)) handler.accept(type.cast(e)); }
    }
    private final List<Handler<?>> handlers = new ArrayList<>();
    public <T> void registerEvent(Class<T> type, Consumer<T> handler) { handlers.add(new Handler<>(type, handler)); }
    public void post(Object event) { for (Handler<?> h : handlers) h.offer(event); }
}
