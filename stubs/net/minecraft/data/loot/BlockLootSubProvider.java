// Stand-in for Minecraft 1.20.1's BlockLootSubProvider with Forge's getKnownBlocks: every known block needs a table.
package net.minecraft.data.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

/**
 * Unlike the game, every known block needs a table here, with no skip for disabled features or
 * empty tables.
 */
public abstract class BlockLootSubProvider implements LootTableSubProvider {
    private final Map<ResourceLocation, LootTable.Builder> map = new HashMap<>();

    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures) {}

    protected abstract void m_245660_();
    protected abstract Iterable<Block> getKnownBlocks();

    public LootTable.Builder m_247733_(ItemLike item) {
        // Adds no survives-explosion condition, unlike the game's single-item table.
        return LootTable.m_79147_().m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F)).m_79076_(LootItem.m_79579_(item)));
    }

    protected void m_245724_(Block block) { m_247577_(block, m_247733_(block)); }
    protected void m_247577_(Block block, LootTable.Builder builder) { map.put(block.m_60589_(), builder); }

    @Override
    public void m_245126_(BiConsumer<ResourceLocation, LootTable.Builder> output) {
        m_245660_();
        for (Block block : getKnownBlocks()) {
            LootTable.Builder builder = map.remove(block.m_60589_());
            if (builder == null) throw new IllegalStateException("Missing loottable '" + block.m_60589_() + "' for '" + block + "'");
            output.accept(block.m_60589_(), builder);
        }
        if (!map.isEmpty()) throw new IllegalStateException("Created block loot tables for non-blocks: " + map.keySet());
    }
}
