// Stand-in for Minecraft 1.20.1's EnchantmentHelper: reads a stack's enchantments from its tag.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        if (stack.m_41783_() == null) return map;
        String key = stack.m_41720_() instanceof EnchantedBookItem ? "StoredEnchantments" : "Enchantments";
        for (CompoundTag e : stack.m_41783_().getList(key)) {
            // Only the stub's ten ids resolve, and levels skip the game's 0–255 clamp.
            Enchantment ench = Enchantments.BY_ID.get(e.m_128461_("id"));
            if (ench != null) map.put(ench, e.m_128451_("lvl"));
        }
        return map;
    }
}
