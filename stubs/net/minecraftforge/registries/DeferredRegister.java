// Stand-in for Forge's DeferredRegister: registers its entries when RegisterEvent for its registry is posted.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<? extends Registry<T>> key, String modid) {
        this.key = key;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) {
        return new DeferredRegister<>(registry.getRegistryKey(), modid);
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modid) {
        return new DeferredRegister<>(key, modid);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> obj = new RegistryObject<>(new ResourceLocation(modid, name));
        entries.put((RegistryObject<T>) obj, supplier);
        return obj;
    }

    public void register(IEventBus bus) {
        // A second bus is accepted here; Forge throws when registering to more than one.
        bus.addListener(this::addEntries);
    }

    private void addEntries(RegisterEvent event) {
        event.register(key, helper -> entries.forEach((obj, supplier) -> {
            T value = supplier.get();
            helper.register(obj.getId(), value);
            obj.value = value;
        }));
    }

    public Collection<RegistryObject<T>> getEntries() { return new ArrayList<>(entries.keySet()); }
}
