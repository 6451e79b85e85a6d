// Stand-in for Minecraft 1.20.1's Registries: the registry keys the leftbehind mod and its host use.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElementType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;

/**
 * Holds only nine registry keys, while the game's class declares one for every built-in registry.
 */
public final class Registries {
    public static final ResourceKey<Registry<SoundEvent>> f_256840_ = key("sound_event");
    public static final ResourceKey<Registry<Block>> f_256747_ = key("block");
    public static final ResourceKey<Registry<Item>> f_256913_ = key("item");
    public static final ResourceKey<Registry<MenuType<?>>> f_256798_ = key("menu");
    public static final ResourceKey<Registry<EntityType<?>>> f_256939_ = key("entity_type");
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = key("creative_mode_tab");
    public static final ResourceKey<Registry<StructureProcessorType<?>>> f_256983_ = key("worldgen/structure_processor");
    public static final ResourceKey<Registry<StructurePoolElementType<?>>> f_257024_ = key("worldgen/structure_pool_element");
    public static final ResourceKey<Registry<Structure>> f_256944_ = key("worldgen/structure");

    private static <T> ResourceKey<Registry<T>> key(String name) {
        return ResourceKey.m_135788_(new ResourceLocation(name));
    }
}
