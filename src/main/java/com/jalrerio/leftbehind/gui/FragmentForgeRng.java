/*
 * Keeps an index into the matching list of lost items for each player and tool type, stored as an
 * integer in a nested compound inside the player's persistent data. getOrCreatePending turns the
 * stored index into an enchanted stack, rolling an index on first use. advance rerolls the index
 * after a claim, so the offered item stays the same between those two calls.
 */
package com.jalrerio.leftbehind.gui;

import com.jalrerio.leftbehind.items.LeftBehindItems;

import java.util.List;
import java.util.Locale;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;

/**
 * Fragment Forge roll system: stores, per player and tool type, the index of the
 * next lost item to be offered.
 */
public final class FragmentForgeRng {
    private static final String ROOT = "ff_rolls";

    private static final String PERSISTED = "PlayerPersisted";

    private FragmentForgeRng() {}

    public enum ToolType { NONE, SWORD, AXE, PICKAXE, SHOVEL, HOE }

    /**
     * Yields keys such as next_pickaxe; Locale.ROOT keeps the lowercasing independent of the
     * system language.
     */
    private static String key(ToolType type) {
        return "next_" + type.name().toLowerCase(Locale.ROOT);
    }

    private static List<RegistryObject<Item>> listFor(ToolType type) {
        return switch (type) {
            case SWORD -> LeftBehindItems.LOST_SWORDS;
            case AXE -> LeftBehindItems.LOST_AXES;
            case PICKAXE -> LeftBehindItems.LOST_PICKAXES;
            case SHOVEL -> LeftBehindItems.LOST_SHOVELS;
            case HOE -> LeftBehindItems.LOST_HOES;
            // NONE has no list, and both public methods treat an empty list as nothing to offer.
            default -> List.of();
        };
    }

    private static CompoundTag getPersist(Player player) {
        CompoundTag root = player.getPersistentData();
        CompoundTag persisted = root.m_128469_(PERSISTED);
        // Each nested compound is attached only when it was absent, so later writes to the
        // returned tag land in the player's own data.
        if (!root.m_128441_(PERSISTED)) root.m_128365_(PERSISTED, persisted);

        CompoundTag out = persisted.m_128469_(ROOT);
        if (!persisted.m_128441_(ROOT)) persisted.m_128365_(ROOT, out);
        return out;
    }

    /** Returns the stored index for the type, rolling and storing one if missing. */
    private static int getOrInitIndex(Player player, ToolType type, int size) {
        CompoundTag tag = getPersist(player);
        String k = key(type);
        if (!tag.m_128441_(k)) {
            // Math.max keeps the random bound at least 1.
            int idx = player.m_217043_().m_188503_(Math.max(size, 1));
            tag.m_128405_(k, idx);
            return idx;
        }
        return tag.m_128451_(k);
    }

    public static ItemStack getOrCreatePending(Player player, ToolType type) {
        List<RegistryObject<Item>> list = listFor(type);
        if (list.isEmpty()) return ItemStack.f_41583_;

        int idx = getOrInitIndex(player, type, list.size());
        // floorMod maps a stored index that no longer fits the list back into range; for example,
        // 7 with five items gives 2.
        idx = Math.floorMod(idx, list.size());
        RegistryObject<Item> ro = list.get(idx);
        ItemStack stack = new ItemStack(ro.get());
        LeftBehindItems.addEnchantmentToStack(stack, ro);
        return stack;
    }

    /** Claim: roll the next index, different from the current one when possible. */
    public static void advance(Player player, ToolType type) {
        List<RegistryObject<Item>> list = listFor(type);
        if (list.isEmpty()) return;

        CompoundTag tag = getPersist(player);
        String k = key(type);
        int size = list.size();
        int current = tag.m_128451_(k);
        int next = player.m_217043_().m_188503_(size);
        // With a single item the reroll could never differ, so the loop is skipped to avoid
        // spinning forever; size 1 always stores 0.
        if (size > 1) {
            while (next == current) next = player.m_217043_().m_188503_(size);
        }
        tag.m_128405_(k, next);
    }
}
