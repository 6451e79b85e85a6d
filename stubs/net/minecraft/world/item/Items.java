// Stand-in for Minecraft 1.20.1's Items: the vanilla items the leftbehind mod and its tests name.
package net.minecraft.world.item;

public class Items {
    public static final Item f_41852_ = new Item(new Item.Properties().name("air"));
    public static final Item f_42690_ = new EnchantedBookItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON).name("enchanted_book"));
    public static final Item f_42398_ = new Item(new Item.Properties().name("stick"));
}
