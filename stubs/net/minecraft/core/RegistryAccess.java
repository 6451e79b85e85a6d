// Stand-in for Minecraft 1.20.1's RegistryAccess: per-server registries, built-in ones otherwise.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    private final Map<ResourceKey<?>, Registry<?>> own = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        // A missing registry is created empty instead of throwing as Minecraft's registryOrThrow
        // does.
        if (!key.equals(Registries.f_256944_)) return Registry.of((ResourceKey<? extends Registry<E>>) key);
        return (Registry<E>) own.computeIfAbsent(key, k -> new Registry<>((ResourceKey<? extends Registry<E>>) k));
    }
}
