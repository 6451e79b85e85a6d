// Stand-in for Forge's CreativeModeTabRegistry: registered tabs, each after the tabs it names as before it.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;

public final class CreativeModeTabRegistry {
    public static List<CreativeModeTab> getSortedCreativeModeTabs() {
        List<Map.Entry<ResourceKey<CreativeModeTab>, CreativeModeTab>> pending = new ArrayList<>(Registry.of(Registries.f_279569_).m_6579_());
        List<CreativeModeTab> sorted = new ArrayList<>();
        while (!pending.isEmpty()) {
            // Uses only tabsBefore and takes the first ready tab in registry order; Forge also
            // honours tabsAfter.
            var next = pending.stream().filter(e -> pending.stream().noneMatch(o -> e.getValue().tabsBefore.contains(o.getKey()))).findFirst()
                    .orElseThrow(() -> new IllegalStateException("Creative tab ordering cycle"));
            pending.remove(next);
            sorted.add(next.getValue());
        }
        return sorted;
    }
}
