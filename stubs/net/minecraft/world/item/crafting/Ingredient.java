// Stand-in for Minecraft 1.20.1's Ingredient: a set of accepted items.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(List.of());
    private final List<ItemLike> items;

    private Ingredient(List<ItemLike> items) { this.items = items; }

    public static Ingredient m_43929_(ItemLike... items) { return new Ingredient(List.of(items)); }

    @Override
    public boolean test(ItemStack stack) {
        return Stream.of(items.toArray(ItemLike[]::new)).anyMatch(i -> stack.m_150930_(i.m_5456_()));
    }
}
