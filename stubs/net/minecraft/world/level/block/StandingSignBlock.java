// Stand-in for Minecraft 1.20.1's StandingSignBlock: holds a SignBlockEntity.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The game's StandingSignBlock extends SignBlock and also takes a wood type.
 */
public class StandingSignBlock extends Block implements EntityBlock {
    public StandingSignBlock(Properties properties) { super(properties); }

    @Override public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new SignBlockEntity(pos, state); }
}
