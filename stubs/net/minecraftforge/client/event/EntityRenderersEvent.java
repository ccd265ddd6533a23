// Stand-in for the host class net.minecraftforge.client.event.EntityRenderersEvent: only the members the mod calls, doing plain work.
package net.minecraftforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.Event;

public class EntityRenderersEvent extends Event {
    public static class RegisterRenderers extends EntityRenderersEvent {
        public final Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
        /**
         * This stub only records the provider in providers, unlike Forge, which passes it on to
         * Minecraft's entity renderer registry.
         */
        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> p) { providers.put(type, p); }
    }
    public static class AddLayers extends EntityRenderersEvent {
        private final Map<String, LivingEntityRenderer<?, ?>> skins;
        public AddLayers(Map<String, LivingEntityRenderer<?, ?>> skins) { this.skins = skins; }
        public Set<String> getSkins() { return skins.keySet(); }
        public LivingEntityRenderer<?, ?> getSkin(String name) { return skins.get(name); }
    }
}
