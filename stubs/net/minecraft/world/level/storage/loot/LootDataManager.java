// Stand-in for Minecraft 1.20.1's LootDataManager: reads every data/<ns>/loot_tables/**.json on the classpath.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;

public class LootDataManager {
    private final Map<ResourceLocation, LootTable> tables = new TreeMap<>();

    /**
     * Reads every table once, at construction, from classpath data folders; Minecraft loads them
     * through data pack reloads.
     */
    public LootDataManager() {
        try {
            for (URL url : Collections.list(getClass().getClassLoader().getResources("data"))) {
                Path data = new File(url.toURI()).toPath();
                try (Stream<Path> files = Files.walk(data)) {
                    for (Path f : files.filter(p -> p.toString().endsWith(".json")).toList()) {
                        Path rel = data.relativize(f);
                        if (rel.getNameCount() < 3 || !rel.getName(1).toString().equals(LootDataType.f_278413_.m_278857_())) continue;
                        String path = rel.subpath(2, rel.getNameCount()).toString().replace(File.separatorChar, '/');
                        try (Reader r = Files.newBufferedReader(f, StandardCharsets.UTF_8)) {
                            tables.put(new ResourceLocation(rel.getName(0).toString(), path.substring(0, path.length() - 5)),
                                    LootTable.fromJson(JsonParser.parseReader(r).getAsJsonObject()));
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot read loot tables", e);
        }
    }

    /**
     * Ignores the type and lists loot table ids; Minecraft lists the ids held for that type.
     */
    public Collection<ResourceLocation> m_278706_(LootDataType<?> type) { return Collections.unmodifiableSet(tables.keySet()); }
    public LootTable getLootTable(ResourceLocation id) { return tables.getOrDefault(id, LootTable.f_79105_); }
}
