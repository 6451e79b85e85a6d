// Stand-in for Forge's RegisterEvent: posted once per registry.
package net.minecraftforge.registries;

import java.util.function.Consumer;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

/**
 * Lacks Forge's getForgeRegistry and getVanillaRegistry; only the key is carried.
 */
public class RegisterEvent extends Event {
    private final ResourceKey<? extends Registry<?>> key;

    public RegisterEvent(ResourceKey<? extends Registry<?>> key) { this.key = key; }

    public ResourceKey<? extends Registry<?>> getRegistryKey() { return key; }

    @SuppressWarnings("unchecked")
    public <T> void register(ResourceKey<? extends Registry<T>> registryKey, Consumer<RegisterHelper<T>> consumer) {
        if (!registryKey.equals(key)) return;
        Registry<T> registry = Registry.of(registryKey);
        consumer.accept(registry::register);
    }

    @FunctionalInterface
    public interface RegisterHelper<T> {
        void register(ResourceLocation name, T value);
    }
}
