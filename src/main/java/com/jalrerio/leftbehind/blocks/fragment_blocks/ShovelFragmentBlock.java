/*
 * Defines a thin, directional block whose outline is a set of one-pixel-deep boxes laid out for
 * NORTH and rotated into SOUTH, WEST and EAST versions once, when the class loads. The state's
 * FACING value chooses the outline returned by m_5940_, and placement stores the opposite of the
 * context's horizontal direction in it. On the server side, using the block plays a sound, spawns
 * its state's loot at its position and removes it; a change from the position below can destroy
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

public class ShovelFragmentBlock extends Block {

    /**
     * Registered in m_7926_, given NORTH as the default in the constructor, written in m_5573_ and
     * read in m_5940_.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    // ── Base shape at NORTH orientation ───────────────────────────────────────
    // All Z = 8–9
    private static final VoxelShape SHAPE_NORTH = Shapes.m_83124_(
            Block.m_49796_(3, -2,  8, 6, 4, 9),
            Block.m_49796_(6, -1,  8, 7, 4, 9),
            Block.m_49796_(2, -1,  8, 3, 3, 9),
            Block.m_49796_(7,  0,  8, 9, 2, 9),
            Block.m_49796_(7,  2,  8, 8, 5, 9),
            Block.m_49796_(8,  3, 8, 9, 6, 9),
            Block.m_49796_(9,  4,  8, 11, 8, 9),
            Block.m_49796_(4,  4, 8, 6, 5, 9),
            Block.m_49796_(11,  7,  8, 12, 12, 9),
            Block.m_49796_(12,  8,  8, 13, 10, 9),
            Block.m_49796_(10,  8,  8, 11, 9, 9),
            Block.m_49796_(13,  9,  8, 15, 11, 9),

            Block.m_49796_(10,  10,  8, 11, 12, 9),
            Block.m_49796_(12,  11,  8, 13, 12, 9)
    );


    // ── Per-facing shapes ─────────────────────────────────────────────────────
    private static final Map<Direction, VoxelShape> SHAPES = new EnumMap<>(Direction.class);

    static {
        // SHAPE_NORTH appears earlier in the class than this block, so Java's textual
        // static-initialisation order has it ready before rotateShape uses it.
        SHAPES.put(Direction.NORTH, SHAPE_NORTH);
        // Worked example: the first NORTH box (3,-2,8)-(6,4,9) becomes (10,-2,7)-(13,4,8),
        // mirrored on X and Z.
        SHAPES.put(Direction.SOUTH, rotateShape(SHAPE_NORTH, Direction.SOUTH));
        // The same box becomes (8,-2,10)-(9,4,13): the one-pixel Z depth moves to X.
        SHAPES.put(Direction.WEST,  rotateShape(SHAPE_NORTH, Direction.WEST));
        // The same box becomes (7,-2,3)-(8,4,6), mirroring the WEST result across the block's X
        // middle.
        SHAPES.put(Direction.EAST,  rotateShape(SHAPE_NORTH, Direction.EAST));
    }

    public ShovelFragmentBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_60978_(2.0f));
        // A NORTH default gives states that never go through m_5573_ a matching SHAPES entry.
        m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }
    
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block,
                              BlockPos fromPos, boolean isMoving) {
        super.m_6861_(state, level, pos, block, fromPos, isMoving);
        // Only a change at pos.m_7495_() is considered; updates from other neighbours leave the
        // block in place.
        if (fromPos.equals(pos.m_7495_()) && level.m_46859_(pos.m_7495_()))
            level.m_46961_(pos, true);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING has to be added here for the state values used by m_5573_ and m_5940_ to exist on
        // this block.
        builder.m_61104_(FACING);
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        // Unlike the pickaxe variant, the context's m_8125_() is passed through m_122424_ before
        // being stored, so the outline follows the reversed direction.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos,
                               CollisionContext context) {
        // Looks up a prebuilt shape; the map holds entries only for the four directions put in the
        // static block.
        return SHAPES.get(state.m_61143_(FACING));
    }

    /**
     * Right-click: play audio, drop the fragment loot, remove the block.
     */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                      Player player, InteractionHand hand, BlockHitResult hit) {
        // When f_46443_ is true nothing changes and SUCCESS is returned; the sound, loot and
        // removal all sit on the other path.
        if (!level.f_46443_) {
            // Volume 1.0; the last argument is 0.8 plus 0.4 times f_46441_.m_188501_(), so a draw
            // of 0.25 gives 0.9.
            level.m_5594_(null, pos, LeftBehindSounds.FRAGMENT_RETRIEVE.get(),
                    SoundSource.BLOCKS, 1.0f, 0.8f + level.f_46441_.m_188501_() * 0.4f);
            // The loot builder needs a ServerLevel, so drops are skipped unless the level is one,
            // while removal still happens.
            if (level instanceof ServerLevel serverLevel) {
                // Supplies the hit, the clicked state, the player's value for the hand used and,
                // as an optional entry, the player itself.
                LootParams.Builder lootParamsBuilder = new LootParams.Builder(serverLevel)
                        .m_287286_(LootContextParams.f_81460_, hit.m_82450_())
                        .m_287286_(LootContextParams.f_81461_, state)
                        .m_287286_(LootContextParams.f_81463_, player.m_21120_(hand))
                        .m_287289_(LootContextParams.f_81455_, player);
                // With no stacks returned nothing is spawned, yet the block is still removed
                // afterwards.
                List<ItemStack> drops = state.m_287290_(lootParamsBuilder);

                for (ItemStack itemStack : drops) {
                    // Stacks are spawned at pos while the block is still there; removal only
                    // follows the loop.
                    Block.m_49840_(level, pos, itemStack);
                }
            }
            // Passes false to the removal and reports CONSUME for this server-side path.
            level.m_7471_(pos, false);
            return InteractionResult.CONSUME;
        }
        return InteractionResult.SUCCESS;
    }

    // ── Shape rotation ────────────────────────────────────────────────────────
    private static VoxelShape rotateShape(VoxelShape source, Direction direction) {
        // The base orientation needs no change, so the same shape object is returned.
        if (direction == Direction.NORTH) return source;
        // Builds the result by merging each rotated box into an initially empty m_83040_ shape
        // with m_83110_.
        VoxelShape result = Shapes.m_83040_();
        // Rotating box by box keeps the separate pixels; one overall bounding box would fill the
        // gaps.
        for (VoxelShape box : decomposeShape(source)) {
            double[] b = getBounds(box);
            // Y is copied straight through, so the boxes reaching down to -2 keep that depth in
            // every facing.
            double minX=b[0], minY=b[1], minZ=b[2], maxX=b[3], maxY=b[4], maxZ=b[5];
            // SOUTH sends (x,z) to (16−x,16−z), WEST to (z,16−x), EAST to (16−z,x); mirroring
            // swaps which end is smaller, so each new min is built from an old max.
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
        // Directions other than these three add no boxes, so the result would stay empty.
        return result;
    }

    /** Splits a VoxelShape into its constituent boxes via VoxelShape.m_83286_(). */
    private static Iterable<VoxelShape> decomposeShape(VoxelShape shape) {
        List<VoxelShape> result = new ArrayList<>();
        // Each callback value is scaled by 16 so Block.m_49796_ receives the same pixel units that
        // SHAPE_NORTH was written in.
        shape.m_83286_((minX, minY, minZ, maxX, maxY, maxZ) ->
                result.add(Block.m_49796_(
                        minX*16, minY*16, minZ*16, maxX*16, maxY*16, maxZ*16)));
        return result;
    }

    /** Returns AABB bounds in pixel space (0–16). */
    private static double[] getBounds(VoxelShape shape) {
        double[] b = new double[6];
        // Index order is minX, minY, minZ, maxX, maxY, maxZ, matching how rotateShape unpacks the
        // array; the factor 16 turns block units into pixels.
        b[0] = shape.m_83288_(Direction.Axis.X) * 16;
        b[1] = shape.m_83288_(Direction.Axis.Y) * 16;
        b[2] = shape.m_83288_(Direction.Axis.Z) * 16;
        b[3] = shape.m_83297_(Direction.Axis.X) * 16;
        b[4] = shape.m_83297_(Direction.Axis.Y) * 16;
        b[5] = shape.m_83297_(Direction.Axis.Z) * 16;
        return b;
    }
}
