// Stand-in for Minecraft 1.20.1's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    protected final BlockPos f_58858_;
    private BlockState blockState;
    private int changes;

    public BlockEntity(BlockPos pos, BlockState state) {
        this.f_58858_ = pos;
        this.blockState = state;
    }

    /**
     * Empty here; the game's setChanged marks the chunk for saving.
     */
    public void m_6596_() {}
}
