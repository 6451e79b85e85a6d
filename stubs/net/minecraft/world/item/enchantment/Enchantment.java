// Stand-in for Minecraft 1.20.1's Enchantment: id, max level and the items it fits.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Enchantment {
    private final ResourceLocation id;
    private final int maxLevel;
    private final Predicate<Item> fits;

    Enchantment(String name, int maxLevel, Predicate<Item> fits) {
        this.id = new ResourceLocation(name);
        this.maxLevel = maxLevel;
        this.fits = fits;
    }

    public ResourceLocation id() { return id; }
    public int m_6586_() { return maxLevel; }
    public String m_44704_() { return "enchantment." + id.m_135827_() + "." + id.m_135815_(); }
    public boolean m_6081_(ItemStack stack) { return fits.test(stack.m_41720_()); }
    public boolean canApplyAtEnchantingTable(ItemStack stack) { return m_6081_(stack); }

    /**
     * Unlike the game, the level shows even for one-level enchantments, and no gray or red style
     * is set.
     */
    public Component m_44700_(int level) {
        return Component.m_237115_(m_44704_()).m_7220_(Component.m_237113_(" ")).m_7220_(Component.m_237115_("enchantment.level." + level));
    }

    @Override public String toString() { return id.toString(); }
}
