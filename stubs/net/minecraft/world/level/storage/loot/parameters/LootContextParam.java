// Stand-in for Minecraft 1.20.1's LootContextParam.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParam<T> {
    private final String name;

    LootContextParam(String name) { this.name = name; }

    /**
     * Gives the bare name; Minecraft wraps its id in angle brackets.
     */
    @Override public String toString() { return name; }
}
