// Stand-in for Minecraft 1.20.1's BlockIgnoreProcessor: drops the listed blocks.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.mojang.serialization.Codec;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockIgnoreProcessor extends StructureProcessor {
    public static final BlockIgnoreProcessor f_74046_ = new BlockIgnoreProcessor(List.of(Blocks.f_50677_));
    private final List<Block> toIgnore;

    public BlockIgnoreProcessor(List<Block> toIgnore) { this.toIgnore = toIgnore; }

    @Override
    public StructureTemplate.StructureBlockInfo m_7382_(LevelReader level, BlockPos pos, BlockPos pivot, StructureTemplate.StructureBlockInfo original,
                                                        StructureTemplate.StructureBlockInfo current, StructurePlaceSettings settings) {
        return toIgnore.contains(current.f_74676_().m_60734_()) ? null : current;
    }

    /**
     * Decodes any input to this same instance, unlike the game's codec, which reads a blocks list.
     */
    @Override protected StructureProcessorType<?> m_6953_() { return () -> Codec.unit(this); }
}
