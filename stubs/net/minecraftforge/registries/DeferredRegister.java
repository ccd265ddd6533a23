// Stand-in for the host class net.minecraftforge.registries.DeferredRegister: only the members the mod calls, doing plain work.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;

/** Keeps entries until their registry's RegisterEvent, then makes each one in order. */
public class DeferredRegister<T> {
    /** Every object made, by registry and id ("item/guiltymap:judge_gavel"). */
    public static final Map<String, Object> REGISTERED = new LinkedHashMap<>();
    private final String registry, modid;
    private final List<Object[]> entries = new ArrayList<>();
    private boolean hooked;

    private DeferredRegister(String registry, String modid) { this.registry = registry; this.modid = modid; }
    public static <T> DeferredRegister<T> create(IForgeRegistry<T> r, String modid) { return new DeferredRegister<>(r.name(), modid); }
    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> r, String modid) { return new DeferredRegister<>(r.name(), modid); }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        if (hooked) throw new IllegalStateException("Cannot register new entries to DeferredRegister after it was registered to the event bus");
        RegistryObject<I> o = new RegistryObject<>(modid + ":" + name);
        entries.add(new Object[] {o, sup});
        return o;
    }

    public void register(IEventBus bus) {
        hooked = true;
        bus.addListener((RegisterEvent e) -> {
            if (!e.registry.equals(registry)) return;
            for (Object[] en : entries) fill((RegistryObject<?>) en[0], (Supplier<?>) en[1]);
        });
    }

    @SuppressWarnings("unchecked")
    private <I> void fill(RegistryObject<I> o, Supplier<?> s) {
        I v = (I) s.get();
        // Unlike Forge, which adds each object to the game registry, this stub writes the id
        // straight into the object's fields and its own lookup maps.
        if (v instanceof Item i) i.name = o.id;
        if (v instanceof Block b) { b.name = o.id; Block.BY_NAME.put(o.id, b); }
        if (v instanceof EntityType<?> t) { t.id = o.id; EntityType.BY_ID.put(o.id, t); }
        o.value = v;
        REGISTERED.put(registry + "/" + o.id, v);
    }

}
