// Stand-in for Minecraft 1.20.1's ChunkGenerator: world generation is not rebuilt, so it carries nothing.
package net.minecraft.world.level.chunk;

public class ChunkGenerator {}
