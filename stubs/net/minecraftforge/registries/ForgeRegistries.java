// Stand-in for Forge's ForgeRegistries: the registries the leftbehind mod names.
package net.minecraftforge.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Holds only five of Forge's registries, each a lambda giving just its key.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = () -> Registries.f_256747_;
    public static final IForgeRegistry<Item> ITEMS = () -> Registries.f_256913_;
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = () -> Registries.f_256840_;
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = () -> Registries.f_256798_;
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = () -> Registries.f_256939_;
}
