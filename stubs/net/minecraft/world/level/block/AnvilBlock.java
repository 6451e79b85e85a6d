// Stand-in for Minecraft 1.20.1's AnvilBlock: a block facing a horizontal direction.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/**
 * Unlike the game's AnvilBlock, which extends FallingBlock, this stub never falls and only keeps a
 * facing.
 */
public class AnvilBlock extends HorizontalDirectionalBlock {
    public static final DirectionProperty f_48764_ = HorizontalDirectionalBlock.f_54117_;

    public AnvilBlock(Properties properties) { super(properties); }

    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_48764_); }
}
