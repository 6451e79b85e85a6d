// Stand-in for Minecraft 1.20.1's EnchantedBookItem: its enchantments are kept under StoredEnchantments.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

public class EnchantedBookItem extends Item {
    public EnchantedBookItem(Properties properties) { super(properties); }

    public static ItemStack m_41161_(EnchantmentInstance instance) {
        ItemStack book = new ItemStack(Items.f_42690_);
        List<CompoundTag> list = book.m_41784_().getList("StoredEnchantments");
        CompoundTag e = new CompoundTag();
        e.m_128359_("id", instance.f_44947_.id().toString());
        e.m_128405_("lvl", instance.f_44948_);
        list.add(e);
        book.m_41784_().putList("StoredEnchantments", list);
        return book;
    }
}
