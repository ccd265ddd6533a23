// Stand-in for the host class net.minecraft.world.item.ItemCooldowns: only the members the mod calls, doing plain work.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> left = new HashMap<>();
    /** addCooldown */
    public void m_41524_(Item item, int ticks) { left.put(item, ticks); }
    /** isOnCooldown */
    public boolean m_41519_(Item item) { return left.getOrDefault(item, 0) > 0; }
    public void tick() { left.replaceAll((k, v) -> v - 1); left.values().removeIf(v -> v <= 0); }
}
