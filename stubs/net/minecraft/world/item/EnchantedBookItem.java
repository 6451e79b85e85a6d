// Stand-in for Minecraft 1.20.1's EnchantedBookItem: its enchantments are kept under StoredEnchantments.
package net.minecraft.world.item;

import net.minecraft.world.item.enchantment.EnchantmentInstance;

public class EnchantedBookItem extends Item {
    public EnchantedBookItem(Properties properties) { super(properties); }

    public static ItemStack m_41161_(EnchantmentInstance instance) {
        ItemStack book = new ItemStack(Items.f_42690_);
        book.addEnchantment("StoredEnchantments", instance.f_44947_, instance.f_44948_);
        return book;
    }
}
