/*
 * Provides a hoe-fragment block that faces one of four horizontal directions, storing the
 * placement context's direction as is. Its outline is one set of north boxes, rotated at class
 * load into three more and looked up per state from SHAPES. The block breaks with drops when the
 * space below becomes air. Using it on the server plays a retrieve sound, spawns its loot at its
 * position and clears the block.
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class HoeFragmentBlock extends Block {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    /**
     * Every box spans z 8 to 9, one unit deeper than AxeFragmentBlock's profile, and the lowest
     * box starts at y -1.
     */
    private static final VoxelShape SHAPE_NORTH = Shapes.m_83124_(
            m_49796_(7, -1, 8, 10, 2, 9),
            m_49796_(10, 0, 8, 11, 2, 9),
            m_49796_(3, 0, 8, 7, 4, 9),
            m_49796_(5, 4, 8, 8, 7, 9),
            m_49796_(4, 4, 8, 5, 6, 9),
            m_49796_(7, 7, 8, 9, 11, 9),
            m_49796_(6, 7, 8, 7, 8, 9),
            m_49796_(9, 9, 8, 11, 12, 9),
            m_49796_(6, 9, 8, 7, 10, 9),
            m_49796_(11, 10, 8, 13, 13, 9)
    );

    /**
     * m_5940_ reads this map with the state's FACING, so a facing with no entry here would yield
     * null.
     */
    private static final Map<Direction, VoxelShape> SHAPES = new EnumMap<>(Direction.class);
    //Breaks when the block below is removed
    @Override
    public void m_6861_(BlockState pState, Level pLevel, BlockPos pPos, Block pBlock, BlockPos pFromPos, boolean pIsMoving) {
        super.m_6861_(pState, pLevel, pPos, pBlock, pFromPos, pIsMoving);
        // A change reported from the position below that leaves m_46859_ true destroys this block
        // via m_46961_ with drops. Other neighbours only reach the superclass.
        if (pFromPos.equals(pPos.m_7495_()) && pLevel.m_46859_(pPos.m_7495_())) {
            pLevel.m_46961_(pPos, true);
        }
    }

    static {
        // Although this static block sits after m_6861_, static initialisers run in text order, so
        // it must stay below both SHAPE_NORTH and SHAPES.
        SHAPES.put(Direction.NORTH, SHAPE_NORTH);
        SHAPES.put(Direction.SOUTH, rotateShape(SHAPE_NORTH, Direction.SOUTH));
        SHAPES.put(Direction.WEST, rotateShape(SHAPE_NORTH, Direction.WEST));
        SHAPES.put(Direction.EAST, rotateShape(SHAPE_NORTH, Direction.EAST));
    }

    public HoeFragmentBlock() {
        super(Properties.m_284310_()
                .m_60978_(2.0f));

        // The NORTH default relies on m_7926_ having added FACING to the state definition.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Uses the context's direction unchanged, unlike AxeFragmentBlock, which passes it through
        // m_122424_.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_());
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPES.get(pState.m_61143_(FACING));
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer,
                                 InteractionHand pHand, BlockHitResult pHit) {
        // Every side effect sits in this branch; when f_46443_ is true, SUCCESS is returned and
        // the world is left untouched.
        if (!pLevel.f_46443_) {
            pLevel.m_5594_(null, pPos, LeftBehindSounds.FRAGMENT_RETRIEVE.get(), SoundSource.BLOCKS, 1.0F,
                    0.8F + pLevel.f_46441_.m_188501_() * 0.4F);

            if (pLevel instanceof ServerLevel serverLevel) {
                LootParams.Builder lootParamsBuilder = new LootParams.Builder(serverLevel)
                        .m_287286_(LootContextParams.f_81460_, pHit.m_82450_())
                        .m_287286_(LootContextParams.f_81461_, pState)
                        .m_287286_(LootContextParams.f_81463_, pPlayer.m_21120_(pHand))
                        .m_287289_(LootContextParams.f_81455_, pPlayer);

                // Drops come from pState evaluated with the hit location, the state, the item in
                // the interacting hand and the player. Each stack is spawned at pPos.
                List<ItemStack> drops = pState.m_287290_(lootParamsBuilder);

                for (ItemStack stack : drops) {
                    Block.m_49840_(pLevel, pPos, stack);
                }
            }

            // This runs even when pLevel is not a ServerLevel, so there the block disappears with
            // no drops before CONSUME is returned.
            pLevel.m_7471_(pPos, false);
            return InteractionResult.CONSUME;
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * SOUTH maps (x1, z1, x2, z2) to (16-x2, 16-z2, 16-x1, 16-z1), WEST to (z1, 16-x2, z2, 16-x1),
     * and EAST to (16-z2, x1, 16-z1, x2). For the box x 7–10, z 8–9 this gives SOUTH x 6–9, z 7–8;
     * WEST x 8–9, z 6–9; EAST x 7–8, z 7–10.
     */
    private static VoxelShape rotateShape(VoxelShape source, Direction direction) {
        if (direction == Direction.NORTH) return source;

        VoxelShape result = Shapes.m_83040_();
        Iterable<VoxelShape> parts = decomposeShape(source);

        for (VoxelShape part : parts) {
            double[] bounds = getBounds(part);
            double x1 = bounds[0], y1 = bounds[1], z1 = bounds[2];
            double x2 = bounds[3], y2 = bounds[4], z2 = bounds[5];

            if (direction == Direction.SOUTH) {
                result = Shapes.m_83110_(result, m_49796_(16 - x2, y1, 16 - z2, 16 - x1, y2, 16 - z1));
            } else if (direction == Direction.WEST) {
                result = Shapes.m_83110_(result, m_49796_(z1, y1, 16 - x2, z2, y2, 16 - x1));
            } else if (direction == Direction.EAST) {
                result = Shapes.m_83110_(result, m_49796_(16 - z2, y1, x1, 16 - z1, y2, x2));
            }
        }

        return result;
    }

    private static Iterable<VoxelShape> decomposeShape(VoxelShape shape) {
        List<VoxelShape> result = new ArrayList<>();
        // The callback may report boxes in any number, and each one becomes its own part after
        // being scaled back by 16.
        shape.m_83286_((x1, y1, z1, x2, y2, z2) ->
                result.add(m_49796_(x1 * 16, y1 * 16, z1 * 16, x2 * 16, y2 * 16, z2 * 16)));
        return result;
    }

    private static double[] getBounds(VoxelShape shape) {
        double[] bounds = new double[6];
        // Index order matches the argument order rotateShape passes to m_49796_.
        bounds[0] = shape.m_83288_(Direction.Axis.X) * 16;
        bounds[1] = shape.m_83288_(Direction.Axis.Y) * 16;
        bounds[2] = shape.m_83288_(Direction.Axis.Z) * 16;
        bounds[3] = shape.m_83297_(Direction.Axis.X) * 16;
        bounds[4] = shape.m_83297_(Direction.Axis.Y) * 16;
        bounds[5] = shape.m_83297_(Direction.Axis.Z) * 16;
        return bounds;
    }
}
