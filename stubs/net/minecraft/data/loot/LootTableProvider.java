// Stand-in for Minecraft 1.20.1's LootTableProvider: writes each sub-provider's tables as JSON.
package net.minecraft.data.loot;

import com.google.gson.GsonBuilder;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

/**
 * Writes files directly, with no output cache and no loot validation, and the param set is never
 * read.
 */
public class LootTableProvider implements DataProvider {
    private final PackOutput output;
    private final Set<ResourceLocation> requiredTables;
    private final List<SubProviderEntry> subProviders;

    public LootTableProvider(PackOutput output, Set<ResourceLocation> requiredTables, List<SubProviderEntry> subProviders) {
        this.output = output;
        this.requiredTables = requiredTables;
        this.subProviders = subProviders;
    }

    @Override
    public void run() throws IOException {
        Map<ResourceLocation, LootTable> tables = new LinkedHashMap<>();
        for (SubProviderEntry entry : subProviders) {
            entry.provider().get().m_245126_((id, builder) -> {
                if (tables.put(id, builder.m_79167_()) != null) throw new IllegalStateException("Duplicate loot table " + id);
            });
        }
        for (ResourceLocation required : requiredTables) {
            // Throws on the first missing table, while the game gathers every missing table as a
            // validation problem first.
            if (!tables.containsKey(required)) throw new IllegalStateException("Missing built-in table: " + required);
        }
        for (Map.Entry<ResourceLocation, LootTable> e : tables.entrySet()) {
            Path file = output.m_245114_().resolve("data/" + e.getKey().m_135827_() + "/loot_tables/" + e.getKey().m_135815_() + ".json");
            Files.createDirectories(file.getParent());
            Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(e.getValue().toJson()) + "\n");
        }
    }

    @Override public String m_6055_() { return "Loot Tables"; }

    public record SubProviderEntry(Supplier<LootTableSubProvider> provider, LootContextParamSet paramSet) {}
}
