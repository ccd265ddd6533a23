// Stand-in for the host class net.minecraft.world.entity.EntityType: only the members the mod calls, doing plain work.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }
    /** Entity types by id: the vanilla ones the mod loads from tags, and those the registries add. */
    public static final Map<String, EntityType<?>> BY_ID = new HashMap<>();
    public static final EntityType<net.minecraft.world.entity.decoration.ArmorStand> ARMOR_STAND =
            vanilla("minecraft:armor_stand", net.minecraft.world.entity.decoration.ArmorStand::new);
    public static final EntityType<Display.TextDisplay> TEXT_DISPLAY = vanilla("minecraft:text_display", Display.TextDisplay::new);

    private final EntityFactory<T> factory;
    public String id;
    public float width, height;
    EntityType(EntityFactory<T> factory) { this.factory = factory; }
    private static <T extends Entity> EntityType<T> vanilla(String id, EntityFactory<T> f) {
        EntityType<T> t = new EntityType<>(f);
        t.id = id;
        BY_ID.put(id, t);
        return t;
    }
    /** create */
    public T m_20615_(Level level) { return factory.create(this, level); }
    /** loadEntityRecursive: makes the entity named by "id" and loads the tag into it */
    public static Entity m_20645_(CompoundTag tag, Level level, Function<Entity, Entity> after) {
        EntityType<?> t = BY_ID.get(tag.m_128461_("id"));
        if (t == null) return null;
        Entity e = t.m_20615_(level);
        e.load(tag);
        return after.apply(e);
    }
    @Override public String toString() { return id; }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float w = 0.6f, h = 1.8f;
        private Builder(EntityFactory<T> factory) { this.factory = factory; }
        /** of */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> f, MobCategory category) { return new Builder<>(f); }
        /** sized */
        public Builder<T> m_20699_(float w, float h) { this.w = w; this.h = h; return this; }
        /** clientTrackingRange */
        public Builder<T> m_20702_(int r) { return this; }
        /** updateInterval */
        public Builder<T> m_20717_(int i) { return this; }
        /** build */
        public EntityType<T> m_20712_(String name) {
            EntityType<T> t = new EntityType<>(factory);
            t.width = w; t.height = h;
            return t;
        }
    }
}
