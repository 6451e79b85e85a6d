// Stand-in for Minecraft 1.20.1's StructurePoolElementType: hands out its element codec.
package net.minecraft.world.level.levelgen.structure.pools;

import com.mojang.serialization.Codec;

public interface StructurePoolElementType<P extends StructurePoolElement> {
    Codec<P> codec();
}
