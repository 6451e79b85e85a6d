// Stand-in for Minecraft 1.20.1's Item with Forge's item hooks: only what the leftbehind mod calls.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    public static final Map<Block, Item> f_41373_ = new HashMap<>();
    private final int maxStackSize;
    private final int maxDamage;
    private final Rarity rarity;
    private final String fallbackName;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.rarity = properties.rarity;
        this.fallbackName = properties.name;
    }

    @Override public Item m_5456_() { return this; }
    public int m_41459_() { return maxStackSize; }
    public boolean m_41465_() { return maxDamage > 0; }

    public String m_5524_() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? "item.minecraft." + fallbackName : "item." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }

    /**
     * Unlike the game, which lifts an enchanted RARE item to EPIC, only COMMON and UNCOMMON rise
     * here, to RARE.
     */
    public Rarity m_41460_(ItemStack stack) { return stack.m_41793_() && rarity.ordinal() < Rarity.RARE.ordinal() ? Rarity.RARE : rarity; }
    public Component m_7626_(ItemStack stack) { return Component.m_237115_(m_5524_()); }
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {}
    public boolean m_5812_(ItemStack stack) { return stack.m_41793_(); }
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) { return false; }
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return ImmutableMultimap.of(); }
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) { return m_7167_(slot); }
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) { return enchantment.canApplyAtEnchantingTable(stack); }
    /**
     * Forge also requires the item's canRepair property, while here any damageable item is
     * repairable.
     */
    public boolean isRepairable(ItemStack stack) { return m_41465_(); }
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) { return true; }
    /**
     * The game returns the registry path here, not the description id.
     */
    @Override public String toString() { return m_5524_(); }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        Rarity rarity = Rarity.COMMON;
        String name = "";

        public Properties m_41487_(int size) {
            maxStackSize = size;
            return this;
        }

        public Properties m_41503_(int damage) {
            maxDamage = damage;
            maxStackSize = 1;
            return this;
        }

        public Properties m_41497_(Rarity r) {
            rarity = r;
            return this;
        }

        /**
         * This is not in the game; it only feeds the fallback description id for unregistered
         * items.
         */
        public Properties name(String vanillaName) {
            name = vanillaName;
            return this;
        }
    }
}
