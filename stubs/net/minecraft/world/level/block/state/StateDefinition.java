// Stand-in for the host class net.minecraft.world.level.block.state.StateDefinition: only the members the mod calls, doing plain work.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final S any;
    public final List<Property<?>> properties;
    StateDefinition(S any, List<Property<?>> properties) { this.any = any; this.properties = properties; }
    /** any */
    public S m_61090_() { return any; }

    public static class Builder<O, S> {
        final List<Property<?>> properties = new ArrayList<>();
        /** add */
        public Builder<O, S> m_61104_(Property<?>... ps) { properties.addAll(List.of(ps)); return this; }
        public StateDefinition<O, S> create(S any) { return new StateDefinition<>(any, properties); }
    }
}
