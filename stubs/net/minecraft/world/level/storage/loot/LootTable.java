// Stand-in for Minecraft 1.20.1's LootTable: pools of weighted item entries, read from and written to JSON.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class LootTable {
    public static final LootTable f_79105_ = new LootTable(List.of());
    private final List<LootPool> pools;

    LootTable(List<LootPool> pools) { this.pools = pools; }

    public static Builder m_79147_() { return new Builder(); }

    /**
     * Only draws weighted item entries as single stacks; Minecraft also applies conditions,
     * functions and bonus rolls.
     */
    public List<ItemStack> m_287195_(LootParams params) {
        List<ItemStack> out = new ArrayList<>();
        RandomSource random = params.m_287258_().f_46441_;
        for (LootPool pool : pools) {
            for (int r = 0; r < pool.rolls; r++) {
                int total = pool.entries.stream().mapToInt(LootPool.Entry::weight).sum();
                int pick = random.m_188503_(total);
                for (LootPool.Entry e : pool.entries) {
                    if ((pick -= e.weight()) < 0) {
                        out.add(new ItemStack(ForgeRegistries.ITEMS.getValue(e.item())));
                        break;
                    }
                }
            }
        }
        return out;
    }

    public JsonObject toJson() {
        JsonObject table = new JsonObject();
        // Always writes the block type; Minecraft writes the table's own param set.
        table.addProperty("type", "minecraft:block");
        JsonArray poolsJson = new JsonArray();
        for (LootPool pool : pools) {
            JsonObject p = new JsonObject();
            p.addProperty("rolls", (double) pool.rolls);
            JsonArray entries = new JsonArray();
            for (LootPool.Entry e : pool.entries) {
                JsonObject entry = new JsonObject();
                entry.addProperty("type", "minecraft:item");
                entry.addProperty("name", e.item().toString());
                if (e.weight() != 1) entry.addProperty("weight", e.weight());
                entries.add(entry);
            }
            p.add("entries", entries);
            poolsJson.add(p);
        }
        table.add("pools", poolsJson);
        return table;
    }

    public static LootTable fromJson(JsonObject json) {
        List<LootPool> pools = new ArrayList<>();
        if (json.has("pools")) {
            for (JsonElement pe : json.getAsJsonArray("pools")) {
                JsonObject p = pe.getAsJsonObject();
                List<LootPool.Entry> entries = new ArrayList<>();
                for (JsonElement ee : p.getAsJsonArray("entries")) {
                    JsonObject e = ee.getAsJsonObject();
                    // Reads every entry as an item and ignores entry type, conditions and
                    // functions, unlike Minecraft.
                    entries.add(new LootPool.Entry(new ResourceLocation(e.get("name").getAsString()), e.has("weight") ? e.get("weight").getAsInt() : 1));
                }
                pools.add(new LootPool((int) p.get("rolls").getAsDouble(), entries));
            }
        }
        return new LootTable(pools);
    }

    public static class Builder {
        private final List<LootPool> pools = new ArrayList<>();

        public Builder m_79161_(LootPool.Builder pool) {
            pools.add(pool.m_79082_());
            return this;
        }

        public LootTable m_79167_() { return new LootTable(List.copyOf(pools)); }
    }
}
