// Stand-in for Minecraft 1.20.1's StructureProcessorType: hands out its processor codec.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.mojang.serialization.Codec;

public interface StructureProcessorType<P extends StructureProcessor> {
    Codec<P> codec();
}
