// Stand-in for Minecraft 1.20.1's Potions: the empty potion and the two the leftbehind mod names.
package net.minecraft.world.item.alchemy;

public class Potions {
    public static final Potion f_43598_ = new Potion("empty");
    public static final Potion f_43623_ = new Potion("f_43623_");
    public static final Potion f_43581_ = new Potion("f_43581_");
}
