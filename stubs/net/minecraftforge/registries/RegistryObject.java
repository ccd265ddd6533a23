// Stand-in for the host class net.minecraftforge.registries.RegistryObject: only the members the mod calls, doing plain work.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public class RegistryObject<T> implements Supplier<T> {
    public final String id;
    T value;
    RegistryObject(String id) { this.id = id; }
    @Override public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + id);
        return value;
    }
    public boolean isPresent() { return value != null; }
}
