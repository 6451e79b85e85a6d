// Stand-in for Minecraft 1.20.1's Structure: a registered structure kind.
package net.minecraft.world.level.levelgen.structure;

public class Structure {}
