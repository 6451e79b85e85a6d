/*
 * Structure processor that strips fluids from template blocks as each one is placed. A state whose
 * m_60819_().m_76178_() is false and that lacks f_61362_ becomes Blocks.f_50016_.m_49966_(). A
 * state whose f_61362_ is true has it set to false, and every other block passes through as
 * current. It holds no state, so one INSTANCE serves every placement, and its type is
 * LeftBehindProcessors.REMOVE_FLUIDS.
 */
package com.jalrerio.leftbehind.processors;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class RemoveFluidsProcessor extends StructureProcessor {
    public static final RemoveFluidsProcessor INSTANCE = new RemoveFluidsProcessor();
    /**
     * Codec.unit reads no fields and always yields INSTANCE, so a processor entry of this type
     * needs no settings.
     */
    public static final Codec<RemoveFluidsProcessor> CODEC = Codec.unit(() -> INSTANCE);

    @Override
    public StructureTemplate.StructureBlockInfo m_7382_(LevelReader level, BlockPos pos, BlockPos pivot,
                                                        StructureTemplate.StructureBlockInfo original,
                                                        StructureTemplate.StructureBlockInfo current,
                                                        StructurePlaceSettings settings) {
        // Uses current rather than original, so the checks see the output of any processor that
        // ran earlier in the list.
        BlockState state = current.f_74676_();

        // If it's a fluid block, replace with air; waterlogged blocks also report a fluid and are
        // handled below
        if (!state.m_60819_().m_76178_() && !state.m_61138_(BlockStateProperties.f_61362_)) {
            // Keeps current's other two components and swaps only the state. States that have
            // f_61362_ skip this branch even when their fluid check fails, and are handled below.
            return new StructureTemplate.StructureBlockInfo(
                    current.f_74675_(),
                    Blocks.f_50016_.m_49966_(),
                    current.f_74677_()
            );
        }

        // Handle waterlogged blocks
        if (state.m_61138_(BlockStateProperties.f_61362_)) {
            // When m_61143_ gives false, nothing changes and control falls through to return
            // current.
            if (state.m_61143_(BlockStateProperties.f_61362_)) {
                state = state.m_61124_(BlockStateProperties.f_61362_, false);
                return new StructureTemplate.StructureBlockInfo(
                        current.f_74675_(),
                        state,
                        current.f_74677_()
                );
            }
        }

        // Reached by states whose m_76178_() is true and that lack f_61362_, and by states whose
        // f_61362_ is already false.
        return current;
    }

    @Override
    protected StructureProcessorType<?> m_6953_() {
        // Only usable once PROCESSORS has been registered and registration has run; before that,
        // get() fails.
        return LeftBehindProcessors.REMOVE_FLUIDS.get();
    }
}
