// Stand-in for Minecraft 1.20.1's LootContextParamSet: a named set.
package net.minecraft.world.level.storage.loot.parameters;

public record LootContextParamSet(String name) {}
