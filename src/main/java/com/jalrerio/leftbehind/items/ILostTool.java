package com.jalrerio.leftbehind.items;

import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public interface ILostTool {
    Enchantment baseEnchant();
    int baseLevel();

    /** True ONLY if the tool has exactly one enchantment, and it is its baseEnchant at baseLevel. */
    default boolean hasOnlyBaseEnchant(ItemStack stack) {
        Map<Enchantment, Integer> ench = EnchantmentHelper.m_44831_(stack);
        if (ench.size() != 1) return false;

        Map.Entry<Enchantment, Integer> e = ench.entrySet().iterator().next();
        return e.getKey() == baseEnchant() && e.getValue().intValue() == baseLevel();
    }
}
