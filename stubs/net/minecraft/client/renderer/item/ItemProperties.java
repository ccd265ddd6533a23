// Stand-in for the host class net.minecraft.client.renderer.item.ItemProperties: only the members the mod calls, doing plain work.
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Item model properties by item and name. */
public class ItemProperties {
    public interface Function { float call(ItemStack stack, ClientLevel level, LivingEntity holder, int seed); }
    private static final Map<String, Function> PROPERTIES = new HashMap<>();
    public static void register(Item item, ResourceLocation name, Function f) { PROPERTIES.put(item + " " + name, f); }
    /** getProperty, read for one stack; 0 when none is registered */
    public static float get(ItemStack stack, ResourceLocation name) {
        Function f = PROPERTIES.get(stack.getItem() + " " + name);
        return f == null ? 0 : f.call(stack, null, null, 0);
    }
}
