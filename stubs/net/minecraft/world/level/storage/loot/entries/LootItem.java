// Stand-in for Minecraft 1.20.1's LootItem entry builder.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class LootItem {
    public static Builder m_79579_(ItemLike item) { return new Builder(ForgeRegistries.ITEMS.getKey(item.m_5456_())); }

    /**
     * Records only the item id, no weight.
     */
    public record Builder(ResourceLocation item) {}
}
