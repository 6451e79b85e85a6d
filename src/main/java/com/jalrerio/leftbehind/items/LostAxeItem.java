/*
 * An axe that carries one fixed enchantment and level, reported through ILostTool so
 * LeftBehindItems can put it on creative-tab stacks. Both repair hooks return false for any input.
 * The enchanting table and enchanted books are blocked only for that same enchantment, by
 * identity; anything else is left to AxeItem's rules.
 */
package com.jalrerio.leftbehind.items;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;

public class LostAxeItem extends AxeItem implements ILostTool {
    private final net.minecraft.world.item.enchantment.Enchantment base;
    private final int level;

    public LostAxeItem(net.minecraft.world.item.Tier tier, float attackDamageModifier, float attackSpeedModifier, Properties properties, net.minecraft.world.item.enchantment.Enchantment base, int level) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
        this.base = base;
        this.level = level;
    }

    @Override public net.minecraft.world.item.enchantment.Enchantment baseEnchant() { return base; }
    @Override public int baseLevel() { return level; }

    @Override
    public boolean m_5812_(net.minecraft.world.item.ItemStack stack) {
        if (!stack.m_41793_()) return false;
        return !hasOnlyBaseEnchant(stack);
    }

    @Override
    public boolean canApplyAtEnchantingTable(net.minecraft.world.item.ItemStack stack, net.minecraft.world.item.enchantment.Enchantment enchantment) {
        if (enchantment == base) return false;
        return super.canApplyAtEnchantingTable(stack, enchantment);
    }

	
    @Override
    public boolean m_6832_(net.minecraft.world.item.ItemStack toRepair, net.minecraft.world.item.ItemStack repair) { return false; }
    @Override
    public boolean isRepairable(net.minecraft.world.item.ItemStack stack) { return false; }

    @Override
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        // A book that holds the base enchantment is refused as a whole, even if its other
        // enchantments would be allowed on their own.
        if (net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(book).containsKey(this.base)) return false;
        return super.isBookEnchantable(stack, book);
    }

    
}
