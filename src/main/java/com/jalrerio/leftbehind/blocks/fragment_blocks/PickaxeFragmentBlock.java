/*
 * Defines a thin, directional block whose outline is built from small pixel-unit boxes facing
 * NORTH, with SOUTH, WEST and EAST copies rotated once when the class loads. The FACING value
 * stored in the state selects which precomputed outline m_5940_ returns, and m_5573_ sets that
 * value when the block is placed. Using the block plays a sound, spawns the loot computed for its
 * state at its position and removes it. A change reported from the position below can also destroy
 * it.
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
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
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

public class PickaxeFragmentBlock extends Block {
    /**
     * The same property object is registered in m_7926_, set in the constructor and m_5573_, and
     * read back in m_5940_.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    // ── Base shape at NORTH orientation, full 1px depth (z 7–8).
    private static final VoxelShape SHAPE_NORTH = Shapes.m_83124_(
            Block.m_49796_(4,-1,7, 10, 1,8),
            Block.m_49796_(3, 1,7,  9, 2,8),
            Block.m_49796_(2, 2,7,  6, 6,8),
            Block.m_49796_(1, 3,7,  2,10,8),
            Block.m_49796_(6, 4,7, 7, 7,8),
            Block.m_49796_(7, 5,7, 8, 8,8),

            Block.m_49796_(8, 6,7, 10,11,8),
            Block.m_49796_(2, 6,7,  4, 7,8),
            Block.m_49796_(0, 6,7,  1, 9,8),
            Block.m_49796_(2, 7,7,  3, 10,8),
            Block.m_49796_(10, 8,7, 11,12,8),
            Block.m_49796_(11,10,7, 13,12,8),
            Block.m_49796_(13,11,7, 15,13,8),
            Block.m_49796_(12,12,7, 13,13,8)

    );

    // ── Per-facing shapes computed at class-init ───────────────────────────
    private static final Map<Direction, VoxelShape> SHAPES = new EnumMap<>(Direction.class);

    static {
        // SHAPE_NORTH is declared above SHAPES and this block, so Java's textual
        // static-initialisation order has it built before rotateShape reads it; the NORTH entry
        // reuses it as is.
        SHAPES.put(Direction.NORTH, SHAPE_NORTH);
        // Worked example: the first NORTH box (4,-1,7)-(10,1,8) becomes (6,-1,8)-(12,1,9) here,
        // mirrored on both X and Z.
        SHAPES.put(Direction.SOUTH, rotateShape(SHAPE_NORTH, Direction.SOUTH));
        // The same box becomes (7,-1,6)-(8,1,12): the thin Z slab turns into a thin X slab.
        SHAPES.put(Direction.WEST,  rotateShape(SHAPE_NORTH, Direction.WEST));
        // The same box becomes (8,-1,4)-(9,1,10), the mirror of the WEST result across the block's
        // X middle.
        SHAPES.put(Direction.EAST,  rotateShape(SHAPE_NORTH, Direction.EAST));
    }

    public PickaxeFragmentBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_60978_(2.0f));
        // A default state facing NORTH means a state that never passes through m_5573_ still has a
        // matching entry in SHAPES.
        m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block,
                              BlockPos fromPos, boolean isMoving) {
        super.m_6861_(state, level, pos, block, fromPos, isMoving);
        // Only updates whose fromPos equals pos.m_7495_() are checked, so changes on any other
        // side never remove the fragment.
        if (fromPos.equals(pos.m_7495_()) && level.m_46859_(pos.m_7495_()))
            level.m_46961_(pos, true);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Without this registration the FACING values set and read elsewhere would not be part of
        // this block's states.
        builder.m_61104_(FACING);
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        // Stores the context's m_8125_() as is, with no m_122424_ step like the shovel variant's,
        // so placement direction and stored facing match.
        return this.m_49966_().m_61124_(FACING, context.m_8125_());
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos,
                               CollisionContext context) {
        // Returns one of the shapes built in the static block, so no rotation work happens per
        // call.
        return SHAPES.get(state.m_61143_(FACING));
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                      Player player, InteractionHand hand, BlockHitResult hit) {
        // The world-changing path runs only when f_46443_ is false; otherwise the method returns
        // SUCCESS without sound, loot or removal.
        if (!level.f_46443_) {
            // Volume is 1.0 and the last argument is 0.8 plus 0.4 times f_46441_.m_188501_(); a
            // draw of 0.5 gives 0.8 + 0.2 = 1.0.
            level.m_5594_(null, pos, LeftBehindSounds.FRAGMENT_RETRIEVE.get(),
                    SoundSource.BLOCKS, 1.0f, 0.8f + level.f_46441_.m_188501_() * 0.4f);
            // LootParams.Builder takes a ServerLevel, so loot is built only inside this check,
            // while the removal below runs either way.
            if (level instanceof ServerLevel serverLevel) {
                // The parameters come from the hit, the clicked state, the player's value for the
                // hand used, and the player as an optional entry.
                LootParams.Builder lootParamsBuilder = new LootParams.Builder(serverLevel)
                        .m_287286_(LootContextParams.f_81460_, hit.m_82450_())
                        .m_287286_(LootContextParams.f_81461_, state)
                        .m_287286_(LootContextParams.f_81463_, player.m_21120_(hand))
                        .m_287289_(LootContextParams.f_81455_, player);
                // An empty list spawns nothing, but the block is still removed below.
                List<ItemStack> drops = state.m_287290_(lootParamsBuilder);

                for (ItemStack itemStack : drops) {
                    // Each stack is spawned at the block's own position before the block is
                    // cleared.
                    Block.m_49840_(level, pos, itemStack);
                }
            }
            // Removal follows the drops and passes false; CONSUME then marks the interaction as
            // handled.
            level.m_7471_(pos, false);
            return InteractionResult.CONSUME;
        }
        return InteractionResult.SUCCESS;
    }

    // ── Shape rotation ────────────────────────────────────────────────────────
    // All pickaxe boxes keep their Y; only X/Z swap/flip per rotation.
    private static VoxelShape rotateShape(VoxelShape source, Direction direction) {
        // NORTH is the base orientation, so the source comes back as the same object.
        if (direction == Direction.NORTH) return source;
        // Starts from the m_83040_ shape and merges each rotated box into it with m_83110_, one
        // box at a time.
        VoxelShape result = Shapes.m_83040_();
        // Boxes are rotated one by one because a single bounding box for the whole shape would
        // lose the outline's gaps.
        for (VoxelShape box : decomposeShape(source)) {
            double[] b = getBounds(box);
            double minX=b[0], minY=b[1], minZ=b[2], maxX=b[3], maxY=b[4], maxZ=b[5];
            // SOUTH maps (x,z) to (16−x,16−z), WEST to (z,16−x) and EAST to (16−z,x); a mirrored
            // axis swaps ends, so e.g. SOUTH's new minX is 16−maxX.
            if (direction == Direction.SOUTH)
                result = Shapes.m_83110_(result,
                        Block.m_49796_(16-maxX, minY, 16-maxZ, 16-minX, maxY, 16-minZ));
            else if (direction == Direction.WEST)
                result = Shapes.m_83110_(result,
                        Block.m_49796_(minZ, minY, 16-maxX, maxZ, maxY, 16-minX));
            else if (direction == Direction.EAST)
                result = Shapes.m_83110_(result,
                        Block.m_49796_(16-maxZ, minY, minX, 16-minZ, maxY, maxX));
        }
        // A direction other than the three rotated ones merges nothing, leaving the empty start
        // shape.
        return result;
    }

    private static Iterable<VoxelShape> decomposeShape(VoxelShape shape) {
        List<VoxelShape> result = new ArrayList<>();
        // The callback's values are multiplied by 16 so each box is rebuilt through Block.m_49796_
        // in the same pixel units used for SHAPE_NORTH.
        shape.m_83286_((minX, minY, minZ, maxX, maxY, maxZ) ->
                result.add(Block.m_49796_(
                        minX*16, minY*16, minZ*16, maxX*16, maxY*16, maxZ*16)));
        return result;
    }

    private static double[] getBounds(VoxelShape shape) {
        double[] b = new double[6];
        // Each box's min and max per axis, scaled by 16 into pixels, are packed as minX, minY,
        // minZ, maxX, maxY, maxZ, the order rotateShape unpacks.
        b[0] = shape.m_83288_(Direction.Axis.X) * 16;
        b[1] = shape.m_83288_(Direction.Axis.Y) * 16;
        b[2] = shape.m_83288_(Direction.Axis.Z) * 16;
        b[3] = shape.m_83297_(Direction.Axis.X) * 16;
        b[4] = shape.m_83297_(Direction.Axis.Y) * 16;
        b[5] = shape.m_83297_(Direction.Axis.Z) * 16;
        return b;
    }
}
