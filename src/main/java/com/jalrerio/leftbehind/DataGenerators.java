/*
 * Registers a loot table provider with the data generator when data is gathered. The provider runs
 * the nested block sub-provider, which writes six block tables: one for the forge and one for each
 * of the five fragment blocks. Each fragment table holds a single pool with one entry per part of
 * that block's tool. The sub-provider reports every entry of the mod's block register as its known
 * blocks.
 */
package com.jalrerio.leftbehind;

import com.jalrerio.leftbehind.blocks.LeftBehindBlocks;
import com.jalrerio.leftbehind.items.LeftBehindItems;

import java.util.List;
import java.util.Set;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.registries.RegistryObject;

public class DataGenerators {
    /**
     * Adds the block loot tables for the server: the forge drops itself, and each fragment block
     * drops one of its own tool's three parts.
     */
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        // The includeServer() flag is passed along with the provider. The empty set names no extra
        // table ids that must exist. The single sub-provider entry builds its tables with the
        // given parameter set.
        generator.m_253108_(event.includeServer(), new LootTableProvider(generator.m_252708_(), Set.of(),
                List.of(new LootTableProvider.SubProviderEntry(BlockLoot::new, LootContextParamSets.f_81421_))));
    }

    /**
     * Created by the provider through the constructor reference above. It keeps no state of its
     * own, so each instance produces the same six tables.
     */
    private static class BlockLoot extends BlockLootSubProvider {
        BlockLoot() {
            // No items are passed as explosion resistant. The feature flag set comes from the
            // library's flag registry.
            super(Set.of(), FeatureFlags.f_244280_.m_247355_());
        }

        @Override
        protected void m_245660_() {
            this.m_245724_(LeftBehindBlocks.FRAGMENT_FORGE.get());
            // Each fragment block is paired with its handle, its joint and its blade or head. The
            // order of the varargs only sets the order of the entries, since none of them has a
            // weight.
            dropOnePart(LeftBehindBlocks.SWORD_FRAGMENT_BLOCK.get(), LeftBehindItems.FRAGMENT_SWORD_HANDLE.get(),
                    LeftBehindItems.FRAGMENT_SWORD_JOINT.get(), LeftBehindItems.FRAGMENT_SWORD_BLADE.get());
            dropOnePart(LeftBehindBlocks.PICKAXE_FRAGMENT_BLOCK.get(), LeftBehindItems.FRAGMENT_PICKAXE_HANDLE.get(),
                    LeftBehindItems.FRAGMENT_PICKAXE_JOINT.get(), LeftBehindItems.FRAGMENT_PICKAXE_HEAD.get());
            dropOnePart(LeftBehindBlocks.AXE_FRAGMENT_BLOCK.get(), LeftBehindItems.FRAGMENT_AXE_HANDLE.get(),
                    LeftBehindItems.FRAGMENT_AXE_JOINT.get(), LeftBehindItems.FRAGMENT_AXE_HEAD.get());
            dropOnePart(LeftBehindBlocks.SHOVEL_FRAGMENT_BLOCK.get(), LeftBehindItems.FRAGMENT_SHOVEL_HANDLE.get(),
                    LeftBehindItems.FRAGMENT_SHOVEL_JOINT.get(), LeftBehindItems.FRAGMENT_SHOVEL_HEAD.get());
            dropOnePart(LeftBehindBlocks.HOE_FRAGMENT_BLOCK.get(), LeftBehindItems.FRAGMENT_HOE_HANDLE.get(),
                    LeftBehindItems.FRAGMENT_HOE_JOINT.get(), LeftBehindItems.FRAGMENT_HOE_HEAD.get());
        }

        // One roll over the parts with equal weights.
        private void dropOnePart(Block block, Item... parts) {
            // A constant roll count of 1.0 with three unweighted entries gives each part a
            // one-in-three chance per break. An empty parts array would leave a pool with no
            // entries, so nothing would drop.
            LootPool.Builder pool = LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F));
            for (Item part : parts) {
                pool.m_79076_(LootItem.m_79579_(part));
            }
            // The table is stored under the block. The generation test expects the results at
            // paths such as leftbehind:blocks/sword_fragment_block.
            this.m_247577_(block, LootTable.m_79147_().m_79161_(pool));
        }

        @Override
        protected Iterable<Block> getKnownBlocks() {
            // The stream is built when this method runs, and its iterator method serves as the
            // returned Iterable. It covers every entry in the block register, not only the six
            // blocks given tables above.
            return LeftBehindBlocks.BLOCKS.getEntries().stream().map(RegistryObject::get)::iterator;
        }
    }
}
