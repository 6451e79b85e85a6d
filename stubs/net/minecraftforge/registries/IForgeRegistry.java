// Stand-in for Forge's IForgeRegistry: a view on the built-in registry of its key.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    ResourceKey<Registry<V>> getRegistryKey();

    default V getValue(ResourceLocation id) { return Registry.of(getRegistryKey()).m_7745_(id); }
    default ResourceLocation getKey(V value) { return Registry.of(getRegistryKey()).m_7981_(value); }
}
