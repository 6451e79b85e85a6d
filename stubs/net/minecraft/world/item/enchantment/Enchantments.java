// Stand-in for Minecraft 1.20.1's Enchantments: the ten the leftbehind mod names, with the game's max levels.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;

public class Enchantments {
    static final Map<String, Enchantment> BY_ID = new LinkedHashMap<>();
    private static final Predicate<Item> DIGGER = i -> i instanceof PickaxeItem || i instanceof AxeItem || i instanceof ShovelItem || i instanceof HoeItem;
    private static final Predicate<Item> WEAPON = i -> i instanceof SwordItem;
    /**
     * The enchanting table check and canEnchant both use this predicate here, so axes get
     * sharpness, smite and bane at the table, while the game allows these on axes only away from
     * the table.
     */
    private static final Predicate<Item> DAMAGE = WEAPON.or(i -> i instanceof AxeItem);

    public static final Enchantment f_44984_ = register("efficiency", 5, DIGGER);
    public static final Enchantment f_44986_ = register("unbreaking", 3, Item::m_41465_);
    public static final Enchantment f_44987_ = register("fortune", 3, DIGGER);
    public static final Enchantment f_44977_ = register("sharpness", 5, DAMAGE);
    public static final Enchantment f_44978_ = register("smite", 5, DAMAGE);
    public static final Enchantment f_44979_ = register("bane_of_arthropods", 5, DAMAGE);
    public static final Enchantment f_44980_ = register("knockback", 2, WEAPON);
    public static final Enchantment f_44981_ = register("fire_aspect", 2, WEAPON);
    public static final Enchantment f_44982_ = register("looting", 3, WEAPON);
    public static final Enchantment f_44983_ = register("sweeping", 3, WEAPON);

    private static Enchantment register(String name, int maxLevel, Predicate<Item> fits) {
        Enchantment e = new Enchantment(name, maxLevel, fits);
        BY_ID.put(e.id().toString(), e);
        return e;
    }
}
