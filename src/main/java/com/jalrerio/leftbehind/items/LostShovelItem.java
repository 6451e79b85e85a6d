/*
 * Shovel holding a fixed base enchantment and level that ILostTool reads through baseEnchant and
 * baseLevel. That enchantment is refused at the table and from books, and m_6832_ and isRepairable
 * both return false.
 */
package com.jalrerio.leftbehind.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public class LostShovelItem extends ShovelItem implements ILostTool {
    private final Enchantment base;
    /**
     * Set only in the constructor, which takes a float damage modifier here, unlike the int in the
     * other tools.
     */
    private final int level;

    public LostShovelItem(Tier tier, float attackDamageModifier, float attackSpeedModifier, Item.Properties properties, Enchantment base, int level) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
        this.base = base;
        this.level = level;
    }

    @Override
    public Enchantment baseEnchant() {
        return base;
    }

    @Override
    public int baseLevel() {
        return level;
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // A stack failing m_41793_ yields false; otherwise the answer is true exactly when
        // hasOnlyBaseEnchant(stack) is false.
        if (!stack.m_41793_()) {
            return false;
        }
        return !hasOnlyBaseEnchant(stack);
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Reference comparison against base; every other enchantment defers to ShovelItem.
        if (enchantment == base) {
            return false;
        }
        return super.canApplyAtEnchantingTable(stack, enchantment);
    }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        // Returns false regardless of the stacks passed in.
        return false;
    }

    @Override
    public boolean isRepairable(ItemStack stack) {
        return false;
    }

    @Override
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        // A book containing base is refused at any level; books without it use the parent rule.
        if (EnchantmentHelper.m_44831_(book).containsKey(base)) {
            return false;
        }
        return super.isBookEnchantable(stack, book);
    }
}
