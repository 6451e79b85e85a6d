// Stand-in for Minecraft 1.20.1's BlockBehaviour: the overridable block callbacks with the game's defaults.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final float destroyTime;

    protected BlockBehaviour(Properties properties) { this.destroyTime = properties.destroyTime; }

    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {}
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighbor, BlockPos fromPos, boolean isMoving) {}
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.m_83144_(); }
    public BlockState m_6843_(BlockState state, Rotation rotation) { return state; }

    public static class Properties {
        float destroyTime;

        public static Properties m_284310_() { return new Properties(); }

        /**
         * Sets only destroy time; the game's strength also sets explosion resistance to the same
         * value.
         */
        public Properties m_60978_(float strength) {
            destroyTime = strength;
            return this;
        }
    }
}
