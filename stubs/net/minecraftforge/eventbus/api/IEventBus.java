// Stand-in for the host class net.minecraftforge.eventbus.api.IEventBus: only the members the mod calls, doing plain work.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** A plain event bus: listeners added as lambdas or as the static @SubscribeEvent methods of a class. */
public class IEventBus {
    private final List<Consumer<Event>> listeners = new ArrayList<>();

    /** Adds a listener; its event type is found on the first post it accepts. */
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add(ev -> {
            try {
                ((Consumer<Event>) listener).accept(ev);
            } catch (ClassCastException ex) {
                // the listener takes another event type
                String m = String.valueOf(ex.getMessage());
                if (!m.startsWith("class " + ev.getClass().getName() + " cannot be cast")) throw ex;
            }
        });
    }

    /** Registers every static @SubscribeEvent method of the class. */
    public void register(Object target) {
        Class<?> cls = target instanceof Class<?> c ? c : target.getClass();
        for (Method m : cls.getDeclaredMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || m.getParameterCount() != 1) continue;
            if (target instanceof Class<?> && !Modifier.isStatic(m.getModifiers())) continue;
            Class<?> type = m.getParameterTypes()[0];
            m.setAccessible(true);
            Object self = target instanceof Class<?> ? null : target;
            listeners.add(ev -> {
                if (!type.isInstance(ev)) return;
                try {
                    m.invoke(self, ev);
                } catch (java.lang.reflect.InvocationTargetException ex) {
                    if (ex.getCause() instanceof RuntimeException r) throw r;
                    throw new RuntimeException(ex.getCause());
                } catch (IllegalAccessException ex) {
                    throw new RuntimeException(ex);
                }
            });
        }
    }

    /** Posts the event to every listener; true when it ended canceled. */
    public boolean post(Event ev) {
        for (Consumer<Event> l : new ArrayList<>(listeners)) l.accept(ev);
        return ev.isCanceled();
    }
}
