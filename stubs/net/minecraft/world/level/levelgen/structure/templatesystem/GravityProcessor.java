// Stand-in for Minecraft 1.20.1's GravityProcessor: puts each block at its column's surface height, plus the
// offset, plus its own y in the template.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.levelgen.Heightmap;

public class GravityProcessor extends StructureProcessor {
    private final Heightmap.Types heightmap;
    private final int offset;

    public GravityProcessor(Heightmap.Types heightmap, int offset) {
        this.heightmap = heightmap;
        this.offset = offset;
    }

    @Override
    public StructureTemplate.StructureBlockInfo m_7382_(LevelReader level, BlockPos pos, BlockPos pivot, StructureTemplate.StructureBlockInfo original,
                                                        StructureTemplate.StructureBlockInfo current, StructurePlaceSettings settings) {
        BlockPos at = current.f_74675_();
        // Uses the given heightmap as is; the game swaps WORLD_SURFACE_WG for WORLD_SURFACE in a
        // ServerLevel.
        int y = level.m_6924_(heightmap, at.m_123341_(), at.m_123343_()) + offset + original.f_74675_().m_123342_();
        return new StructureTemplate.StructureBlockInfo(new BlockPos(at.m_123341_(), y, at.m_123343_()), current.f_74676_(), current.f_74677_());
    }

    @Override protected StructureProcessorType<?> m_6953_() { return () -> Codec.unit(this); }
}
