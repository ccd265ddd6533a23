// Stand-in for the host class net.minecraft.world.entity.ai.attributes.AttributeSupplier: only the members the mod calls, doing plain work.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeSupplier {
    public final Map<Attribute, Double> values;
    AttributeSupplier(Map<Attribute, Double> v) { values = v; }
    public static class Builder {
        private final Map<Attribute, Double> values = new HashMap<>();
        /** add */
        public Builder m_22268_(Attribute a, double v) { values.put(a, v); return this; }
        /** build */
        public AttributeSupplier m_22265_() { return new AttributeSupplier(Map.copyOf(values)); }
    }
}
