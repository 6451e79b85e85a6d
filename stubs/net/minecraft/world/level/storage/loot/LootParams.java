// Stand-in for Minecraft 1.20.1's LootParams and its Builder.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootParams {
    private final ServerLevel level;
    private final Map<LootContextParam<?>, Object> params;

    private LootParams(ServerLevel level, Map<LootContextParam<?>, Object> params) {
        this.level = level;
        this.params = Map.copyOf(params);
    }

    public ServerLevel m_287258_() { return level; }

    @SuppressWarnings("unchecked")

    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();

        public Builder(ServerLevel level) { this.level = level; }

        public <T> Builder m_287286_(LootContextParam<T> param, T value) {
            params.put(param, value);
            return this;
        }

        public <T> Builder m_287289_(LootContextParam<T> param, @Nullable T value) {
            if (value == null) params.remove(param);
            else params.put(param, value);
            return this;
        }

        /**
         * Takes no param set and checks for no required parameters; Minecraft's create validates
         * against the given set and throws on missing ones.
         */
        public LootParams m_287235_() { return new LootParams(level, params); }
    }
}
