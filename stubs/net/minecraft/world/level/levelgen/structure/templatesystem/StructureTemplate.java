// Stand-in for Minecraft 1.20.1's StructureTemplate: block infos rotated about the settings' pivot, run through
// the settings' processors, then placed with their states rotated.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class StructureTemplate {
    private final List<StructureBlockInfo> blocks = new ArrayList<>();

    public record StructureBlockInfo(BlockPos f_74675_, BlockState f_74676_, @Nullable CompoundTag f_74677_) {}

    public void addBlock(BlockPos relative, BlockState state, @Nullable CompoundTag nbt) { blocks.add(new StructureBlockInfo(relative, state, nbt)); }
    public List<StructureBlockInfo> blocks() { return blocks; }

    public boolean m_230328_(ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
        if (blocks.isEmpty()) return false;
        for (StructureBlockInfo info : m_74517_(level, pos, pivot, settings, blocks)) {
            // Sets only the rotated state and never applies the copied NBT, while Minecraft also
            // loads block entity data and can place entities.
            if (settings.m_74409_() == null || settings.m_74409_().m_71051_(info.f_74675_())) level.m_7731_(info.f_74675_(), info.f_74676_().m_60717_(settings.m_74404_()), flags);
        }
        return true;
    }

    /**
     * Rotation only; Minecraft also applies mirroring here.
     */
    public static BlockPos transform(StructurePlaceSettings settings, BlockPos relative) {
        BlockPos pivot = settings.m_74407_();
        return settings.m_74404_().rotate(relative.m_121996_(pivot)).m_121955_(pivot);
    }

    public static List<StructureBlockInfo> m_74517_(ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, List<StructureBlockInfo> infos) {
        List<StructureBlockInfo> out = new ArrayList<>();
        for (StructureBlockInfo info : infos) {
            StructureBlockInfo current = new StructureBlockInfo(transform(settings, info.f_74675_()).m_121955_(pos), info.f_74676_(),
                    info.f_74677_() == null ? null : info.f_74677_().m_6426_());
            for (StructureProcessor p : settings.m_74411_()) {
                current = p.m_7382_(level, pos, pivot, info, current, settings);
                if (current == null) break;
            }
            if (current != null) out.add(current);
        }
        return out;
    }
}
