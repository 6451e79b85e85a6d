/*
 * A horizontal-facing block whose outline is a flat sword shape one pixel thick. The outline is
 * built once as a set of north-facing boxes and rotated into a per-direction map when the class
 * loads. While an anvil sits below it, m_6807_, m_6861_ and m_213897_ turn the sword to a facing
 * derived from the anvil's facing. With no anvil below, m_6861_ and m_213897_ call m_46961_ on it
 * once m_46859_ holds for the position below. On the server, m_6227_ plays a retrieve sound, drops
 * the block's loot and then calls m_7471_ on its position.
 */
package com.jalrerio.leftbehind.blocks.fragment_blocks;

import com.jalrerio.leftbehind.LeftBehindSounds;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AnvilBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SwordFragmentBlock extends Block {

    /**
     * Reuses the horizontal facing property, so a state can only hold the four directions that
     * SHAPES has keys for, and the lookup in m_5940_ always finds a shape.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    /**
     * Pixel coordinates, 0 to 16 per block, for the sword facing north. Every box spans z 8 to 9,
     * so the shape is a one-pixel slab through the middle of the block. Several boxes start below
     * y 0.
     */
    private static final VoxelShape SHAPE_NORTH = Shapes.m_83124_(
            m_49796_(0.0, -4.0, 8.0, 3.0, -1.0, 9.0),
            m_49796_(3.0, -3.0, 8.0, 4.0, 1.0, 9.0),
            m_49796_(4.0, -2.0, 8.0, 6.0, 2.0, 9.0),
            m_49796_(6.0, -1.0, 8.0, 8.0, 5.0, 9.0),
            m_49796_(1.0, -1.0, 8.0, 3.0, 0.0, 9.0),
            m_49796_(8.0, 1.0, 8.0, 9.0, 8.0, 9.0),
            m_49796_(5.0, 2.0, 8.0, 6.0, 3.0, 9.0),
            m_49796_(11.0, 3.0, 8.0, 14.0, 5.0, 9.0),
            m_49796_(9.0, 3.0, 8.0, 10.0, 8.0, 9.0),
            m_49796_(10.0, 4.0, 8.0, 11.0, 8.0, 9.0),
            m_49796_(11.0, 5.0, 8.0, 13.0, 6.0, 9.0),
            m_49796_(7.0, 5.0, 8.0, 8.0, 9.0, 9.0),
            m_49796_(11.0, 6.0, 8.0, 12.0, 9.0, 9.0),
            m_49796_(6.0, 6.0, 8.0, 7.0, 9.0, 9.0),
            m_49796_(12.0, 7.0, 8.0, 13.0, 12.0, 9.0),
            m_49796_(5.0, 7.0, 8.0, 6.0, 9.0, 9.0),
            m_49796_(13.0, 8.0, 8.0, 14.0, 12.0, 9.0),
            m_49796_(14.0, 9.0, 8.0, 16.0, 12.0, 9.0)
    );

    /**
     * Declared after SHAPE_NORTH so that both exist before the static block below fills the map.
     */
    private static final Map<Direction, VoxelShape> SHAPES = new EnumMap<>(Direction.class);

    static {
        SHAPES.put(Direction.NORTH, SHAPE_NORTH);
        // Each other direction is rotated from the north shape rather than written out by hand.
        // For example, the first box (0,-4,8 to 3,-1,9) becomes (13,-4,7 to 16,-1,8) for SOUTH.
        SHAPES.put(Direction.SOUTH, rotateShape(SHAPE_NORTH, Direction.SOUTH));
        SHAPES.put(Direction.WEST,  rotateShape(SHAPE_NORTH, Direction.WEST));
        SHAPES.put(Direction.EAST,  rotateShape(SHAPE_NORTH, Direction.EAST));
    }

    public SwordFragmentBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60978_(2.0f));

        // New states start facing NORTH until placement or an anvil below sets another facing.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public void m_6807_(BlockState state, Level world, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, world, pos, oldState, isMoving);

        // Anvil alignment runs only when f_46443_ is false.
        if (!world.f_46443_) {
            BlockState belowState = world.m_8055_(pos.m_7495_());
            if (belowState.m_60734_() instanceof AnvilBlock) {
                Direction anvilFacing = belowState.m_61143_(AnvilBlock.f_48764_);
                // The sword's facing comes from the anvil's facing through m_122428_, so it
                // follows the anvil, not the direction chosen at placement.
                Direction swordFacing = anvilFacing.m_122428_();
                // The state is written only when the facing actually differs, which avoids
                // repeated identical writes.
                if (state.m_61143_(FACING) != swordFacing) {
                    world.m_7731_(pos, state.m_61124_(FACING, swordFacing), 2);
                }
            } else {
                // With no anvil below, the block is passed to m_186460_ with a delay of 1.
                // m_213897_ holds the matching anvil check and the break.
                world.m_186460_(pos, this, 1);
            }
        }
    }

    @Override
    public void m_6861_(BlockState state, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean isMoving) {
        super.m_6861_(state, world, pos, neighborBlock, fromPos, isMoving);

        // Reacts only to changes at the position directly below. Updates from other neighbours are
        // ignored.
        if (!world.f_46443_ && fromPos.equals(pos.m_7495_())) {
            BlockState belowState = world.m_8055_(pos.m_7495_());
            if (belowState.m_60734_() instanceof AnvilBlock) {
                Direction anvilFacing = belowState.m_61143_(AnvilBlock.f_48764_);
                Direction swordFacing = anvilFacing.m_122428_();
                if (state.m_61143_(FACING) != swordFacing) {
                    world.m_7731_(pos, state.m_61124_(FACING, swordFacing), 2);
                }
            } else if (world.m_46859_(pos.m_7495_())) {
                world.m_46961_(pos, true);
            }
        }
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Without this, FACING would not be part of this block's states, and the m_61124_ calls
        // elsewhere would have no property to set.
        builder.m_61104_(FACING);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The facing from the placement context is only a starting value. The anvil logic above
        // replaces it when an anvil is below.
        return this.m_49966_().m_61124_(FACING, context.m_8125_());
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return SHAPES.get(state.m_61143_(FACING));
    }

    /**
     * Runs the same check as m_6861_, but without the filter on which neighbour changed.
     */
    @Override
    public void m_213897_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        BlockState belowState = world.m_8055_(pos.m_7495_());
        if (belowState.m_60734_() instanceof AnvilBlock) {
            Direction anvilFacing = belowState.m_61143_(AnvilBlock.f_48764_);
            Direction swordFacing = anvilFacing.m_122428_();
            if (state.m_61143_(FACING) != swordFacing) {
                world.m_7731_(pos, state.m_61124_(FACING, swordFacing), 2);
            }
        } else if (world.m_46859_(pos.m_7495_())) {
            world.m_46961_(pos, true);
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!world.f_46443_) {
            // The pitch varies around 1.0: a random value of 0.5 gives 0.8 + 0.5 × 0.4 = 1.0.
            world.m_5594_(null, pos,
                    LeftBehindSounds.FRAGMENT_RETRIEVE.get(),
                    SoundSource.BLOCKS, 1.0f,
                    0.8f + world.f_46441_.m_188501_() * 0.4f);

            if (world instanceof ServerLevel serverWorld) {
                // The loot context carries the hit location, this state, the item in the used hand
                // and, optionally, the player, so loot rules can depend on any of them.
                LootParams.Builder lootParamsBuilder = new LootParams.Builder(serverWorld)
                        .m_287286_(LootContextParams.f_81460_, hit.m_82450_())
                        .m_287286_(LootContextParams.f_81461_, state)
                        .m_287286_(LootContextParams.f_81463_, player.m_21120_(hand))
                        .m_287289_(LootContextParams.f_81455_, player);

                // Each computed stack is spawned at the block's position through m_49840_.
                List<ItemStack> drops = state.m_287290_(lootParamsBuilder);
                for (ItemStack stack : drops) {
                    m_49840_(world, pos, stack);
                }
            }

            // m_7471_ is called only after the drops are spawned. The server then returns CONSUME,
            // while the branch with f_46443_ true returns SUCCESS without doing any of this.
            world.m_7471_(pos, false);
            return InteractionResult.CONSUME;
        }
        return InteractionResult.SUCCESS;
    }

    // Rotates the north-facing shape around the vertical axis, box by box.
    private static VoxelShape rotateShape(VoxelShape source, Direction direction) {
        // NORTH is already the source orientation, so the same shape is returned unchanged.
        if (direction == Direction.NORTH) return source;
        // Starts from m_83040_ and joins each rotated box into the result with m_83110_.
        VoxelShape result = Shapes.m_83040_();
        // Boxes are rotated one at a time because getBounds can only describe a single box
        // exactly.
        for (VoxelShape shape : decomposeShape(source)) {
            double[] bounds = getBounds(shape);
            double minX = bounds[0], minY = bounds[1], minZ = bounds[2];
            double maxX = bounds[3], maxY = bounds[4], maxZ = bounds[5];
            VoxelShape rotated;
            if (direction == Direction.SOUTH) {
                // This is a 180° turn, mirroring both x and z. For example, x 0 to 3 becomes 13 to
                // 16 and z 8 to 9 becomes 7 to 8.
                rotated = Block.m_49796_(16 - maxX, minY, 16 - maxZ, 16 - minX, maxY, 16 - minZ);
            } else if (direction == Direction.WEST) {
                // Swaps the axes: old z becomes x, and old x is mirrored into z. For example,
                // (0,-4,8 to 3,-1,9) becomes (8,-4,13 to 9,-1,16).
                rotated = Block.m_49796_(minZ, minY, 16 - maxX, maxZ, maxY, 16 - minX);
            } else {
                // Any other direction is handled as EAST. For example, (0,-4,8 to 3,-1,9) becomes
                // (7,-4,0 to 8,-1,3).
                rotated = Block.m_49796_(16 - maxZ, minY, minX, 16 - minZ, maxY, maxX);
            }
            result = Shapes.m_83110_(result, rotated);
        }
        return result;
    }

    private static Iterable<VoxelShape> decomposeShape(VoxelShape shape) {
        List<VoxelShape> result = new ArrayList<>();
        shape.m_83286_((minX, minY, minZ, maxX, maxY, maxZ) -> {
            // The box callback values are multiplied by 16 so they match the pixel units that
            // m_49796_ takes, the same units as SHAPE_NORTH.
            result.add(Block.m_49796_(minX * 16, minY * 16, minZ * 16, maxX * 16, maxY * 16, maxZ * 16));
        });
        return result;
    }

    /**
     * On a shape made of several boxes, this would return the overall enclosing box, not any
     * single part of it.
     */
    private static double[] getBounds(VoxelShape shape) {
        // Bounds in pixel units; meant for single-box shapes
        double[] out = new double[6];
        out[0] = shape.m_83288_(Direction.Axis.X) * 16;
        out[1] = shape.m_83288_(Direction.Axis.Y) * 16;
        out[2] = shape.m_83288_(Direction.Axis.Z) * 16;
        out[3] = shape.m_83297_(Direction.Axis.X) * 16;
        out[4] = shape.m_83297_(Direction.Axis.Y) * 16;
        out[5] = shape.m_83297_(Direction.Axis.Z) * 16;
        return out;
    }
}
