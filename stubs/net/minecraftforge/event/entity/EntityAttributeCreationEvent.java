// Stand-in for the host class net.minecraftforge.event.entity.EntityAttributeCreationEvent: only the members the mod calls, doing plain work.
package net.minecraftforge.event.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeCreationEvent extends Event {
    public final Map<EntityType<?>, AttributeSupplier> attributes = new HashMap<>();
    public void put(EntityType<? extends LivingEntity> type, AttributeSupplier s) { attributes.put(type, s); }
}
