// Stand-in for Minecraft 1.20.1's LootPool: a number of rolls over weighted item entries.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public class LootPool {
    record Entry(ResourceLocation item, int weight) {}
    final int rolls;
    final List<Entry> entries;

    LootPool(int rolls, List<Entry> entries) {
        this.rolls = rolls;
        this.entries = entries;
    }

    public static Builder m_79043_() { return new Builder(); }

    public static class Builder {
        private int rolls = 1;
        private final List<Entry> entries = new ArrayList<>();

        public Builder m_165133_(ConstantValue value) {
            // Truncates to int once, here; Minecraft samples the number provider on every roll.
            rolls = (int) value.value();
            return this;
        }

        public Builder m_79076_(LootItem.Builder entry) {
            entries.add(new Entry(entry.item(), 1));
            return this;
        }

        public LootPool m_79082_() { return new LootPool(rolls, List.copyOf(entries)); }
    }
}
