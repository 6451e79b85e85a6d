// Stand-in for Minecraft 1.20.1's EntityType: a factory with a size.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Entity> PLAYER = new EntityType<>(null, MobCategory.MISC, 0.6F, 1.8F, "player");
    /**
     * The game builds item and arrow entities from their types; here ITEM and ARROW have no
     * factory, so m_20615_ gives null for them, as it does for PLAYER in both.
     */
    public static final EntityType<Entity> ITEM = new EntityType<>(null, MobCategory.MISC, 0.25F, 0.25F, "item");
    public static final EntityType<Entity> ARROW = new EntityType<>(null, MobCategory.MISC, 0.5F, 0.5F, "arrow");
    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final float width, height;
    private final String id;

    private EntityType(EntityFactory<T> factory, MobCategory category, float width, float height, String id) {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
        this.id = id;
    }

    public T m_20615_(Level level) { return factory == null ? null : factory.m_20721_(this, level); }
    public float m_20678_() { return width; }
    public float m_20679_() { return height; }
    @Override public String toString() { return id; }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F, height = 1.8F;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, category, width, height, id); }
    }
}
