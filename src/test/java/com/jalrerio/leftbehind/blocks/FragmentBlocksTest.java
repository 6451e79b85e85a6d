/*
 * Exercises the five fragment blocks in a level with one player. Each block is placed at four yaws
 * to check its facing and that the four outlines differ. At yaw 0 the block is used, and it must
 * play the retrieve sound, drop one part of its own tool and clear itself. At yaw 90 the block
 * below it is replaced, which must also clear it and drop one item. Other checks cover placement
 * on an anvil, an unsupported block vanishing after a tick, generated loot tables matching the
 * committed files, and each facing's outline matching the north outline rotated.
 */
package com.jalrerio.leftbehind.blocks;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.level.block.HorizontalDirectionalBlock.f_54117_;
import static org.junit.jupiter.api.Assertions.*;

import com.jalrerio.leftbehind.blocks.fragment_blocks.AxeFragmentBlock;
import com.jalrerio.leftbehind.blocks.fragment_blocks.ShovelFragmentBlock;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.data.DataGenerator;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.AnvilBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FragmentBlocksTest {
    /**
     * Booted once for the class. The level and player are instance fields, and JUnit creates a new
     * instance for each test method, so each test starts with a fresh level.
     */
    static final StandInLauncher.Boot BOOT = StandInLauncher.boot();
    static final List<RegistryObject<Block>> KINDS = List.of(LeftBehindBlocks.SWORD_FRAGMENT_BLOCK, LeftBehindBlocks.PICKAXE_FRAGMENT_BLOCK,
            LeftBehindBlocks.AXE_FRAGMENT_BLOCK, LeftBehindBlocks.SHOVEL_FRAGMENT_BLOCK, LeftBehindBlocks.HOE_FRAGMENT_BLOCK);
    /**
     * Maps the yaw r*90 to a facing: 0 gives SOUTH, 90 WEST, 180 NORTH and 270 EAST. Axe and
     * shovel blocks are expected to face the opposite way.
     */
    static final Direction[] BY_YAW = {Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST};
    final ServerLevel level = new ServerLevel(BOOT.server(), MinecraftServer.FLAT_FLOOR_Y);
    final ServerPlayer player = new ServerPlayer(level, "fragments", 0);

    /**
     * The first three entries are one bound on the X, Y and Z axes in ordinal order, and the last
     * three are the other bound. The rotation test reads them as minimum and maximum. A bound of
     * 0.25 becomes 4 pixels.
     */
    static double[] px(VoxelShape s) {
        double[] b = new double[6];
        for (Direction.Axis a : Direction.Axis.values()) {
            b[a.ordinal()] = s.m_83288_(a) * 16;
            b[a.ordinal() + 3] = s.m_83297_(a) * 16;
        }
        return b;
    }

    /**
     * Sets the player's yaw and then uses the block's item on the top face of ground, so the state
     * is read from the position above. The placement must return SUCCESS, or the test fails at
     * that point.
     */
    BlockState place(Block block, BlockPos ground, float yRot) {
        player.m_146922_(yRot);
        ItemStack stack = new ItemStack(block.m_5456_());
        assertEquals(InteractionResult.SUCCESS, ((BlockItem) stack.m_41720_()).m_40576_(new BlockPlaceContext(level, player, MAIN_HAND, stack,
                new BlockHitResult(Vec3.m_82512_(ground), Direction.UP, ground, false))));
        return level.m_8055_(ground.m_7494_());
    }

    /**
     * Collects the stack of every item entity in the level. Callers take the size before an action
     * and then read the new drop at that old index, which relies on new entities being listed
     * last.
     */
    List<ItemStack> drops() {
        return level.entities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).m_32055_()).toList();
    }

    @Test
    void fragmentBlocksFaceShapeRetrieveAndBreak() {
        for (int k = 0; k < 5; k++) {
            Block block = KINDS.get(k).get();
            // The tool name is the registry path up to the first underscore, so
            // sword_fragment_block gives sword. It later matches fragment_sword_ item ids.
            String tool = ForgeRegistries.BLOCKS.getKey(block).m_135815_().split("_")[0];
            boolean flips = block instanceof AxeFragmentBlock || block instanceof ShovelFragmentBlock;
            Set<String> outlines = new HashSet<>();
            for (int r = 0; r < 4; r++) {
                // Ground positions are 3 apart on x and z (x = k*3, z = r*3), so no two placements
                // touch. For example, kind 2 at yaw 270 sits on the ground at (6, floor, 9).
                BlockPos ground = new BlockPos(k * 3, MinecraftServer.FLAT_FLOOR_Y, r * 3), pos = ground.m_7494_();
                BlockState state = place(block, ground, r * 90);
                int dropped = drops().size();
                assertEquals(flips ? BY_YAW[r].m_122424_() : BY_YAW[r], state.m_61143_(f_54117_), tool + r);
                // Stores the outline bounds as a string. The check after the loop needs four
                // distinct strings, so two facings with the same outline would fail it.
                outlines.add(Arrays.toString(px(state.m_60808_(level, pos))));
                // Only yaw 0 tests the use action and only yaw 90 tests the removed support. Yaws
                // 180 and 270 check just the facing and the outline.
                if (r == 0) {
                    int sounds = level.sounds.size();
                    assertEquals(InteractionResult.CONSUME, block.m_6227_(state, level, pos, player, MAIN_HAND,
                            new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false)));
                    // Reads the first sound recorded after the count taken before the use action.
                    assertEquals("leftbehind:fragment_retrieve", level.sounds.get(sounds).event().m_11660_().toString());
                    assertEquals(dropped + 1, drops().size());
                    ItemStack drop = drops().get(dropped);
                    assertEquals(1, drop.m_41613_());
                    // The single new drop must be one item whose path starts with
                    // fragment_<tool>_, which makes it one of this block's own parts.
                    assertTrue(ForgeRegistries.ITEMS.getKey(drop.m_41720_()).m_135815_().startsWith("fragment_" + tool + "_"), drop.toString());
                    assertTrue(level.m_46859_(pos));
                } else if (r == 1) {
                    // Replacing the block underneath with the f_50016_ default state must clear
                    // pos too and leave exactly one new drop.
                    level.m_7731_(ground, Blocks.f_50016_.m_49966_(), 3);
                    assertTrue(level.m_46859_(pos) && drops().size() == dropped + 1, tool);
                }
            }
            assertEquals(4, outlines.size(), tool);
        }
        Block sword = KINDS.get(0).get();
        // The anvil sits at x 20, clear of the fragment rows at x 0 to 12. The second spot, at y
        // 0, has nothing beneath it.
        BlockPos anvil = new BlockPos(20, -60, 0), air = new BlockPos(20, 0, 0);
        level.m_7731_(anvil, Blocks.f_50322_.m_49966_().m_61124_(AnvilBlock.f_48764_, Direction.EAST), 3);
        // Yaw 180 gives NORTH, although the anvil below faces EAST, so the fragment on the anvil
        // follows the player's facing.
        assertEquals(Direction.NORTH, place(sword, anvil, 180).m_61143_(f_54117_));
        // The fragment set at y 0 has no support, so it must be gone after one tick, while the one
        // on the anvil stays.
        level.m_7731_(air, sword.m_49966_(), 3);
        level.tick();
        assertTrue(level.m_46859_(air));
        assertTrue(level.m_8055_(anvil.m_7494_()).m_60713_(sword));
    }

    @Test
    void dataGenerationWritesTheCommittedLootTables(@TempDir Path dir) throws Exception {
        // Posts the gather event on the mod bus with the server flag set and writes into a
        // temporary directory.
        DataGenerator gen = new DataGenerator(dir);
        BOOT.modBus().post(new GatherDataEvent(gen, true));
        gen.run();
        try (Stream<Path> all = Files.walk(dir.resolve("data"))) {
            List<Path> files = all.filter(Files::isRegularFile).toList();
            // Six files: the forge table plus one table per fragment block.
            assertEquals(6, files.size());
            for (Path f : files) {
                // Each file must match, as text, the same relative path under
                // src/generated/resources. Those committed files have to be regenerated whenever
                // the loot code changes.
                assertEquals(Files.readString(Path.of("src/generated/resources", dir.relativize(f).toString())), Files.readString(f), f.toString());
            }
        }
    }

    @Test
    void eachFacingOutlineIsTheNorthOneRotatedAboutTheCentre() {
        for (RegistryObject<Block> kind : KINDS) {
            BlockState north = kind.get().m_49966_();
            BlockPos pos = new BlockPos(0, 0, 0);
            double[] n = px(north.m_60808_(level, pos));
            // These rows give the expected SOUTH, WEST and EAST bounds from the north bounds n,
            // rotated about the centre (8, 8) with Y kept. For example, a north box at x 2..6 and
            // z 0..4 becomes x 10..14 and z 12..16 for SOUTH.
            double[][] want = {
                    {16 - n[3], n[1], 16 - n[5], 16 - n[0], n[4], 16 - n[2]},
                    {n[2], n[1], 16 - n[3], n[5], n[4], 16 - n[0]},
                    {16 - n[5], n[1], n[0], 16 - n[2], n[4], n[3]}};
            for (int i = 0; i < 3; i++) {
                Direction d = List.of(Direction.SOUTH, Direction.WEST, Direction.EAST).get(i);
                // The tolerance of 1e-9 allows for double rounding after scaling by 16.
                assertArrayEquals(want[i], px(north.m_61124_(f_54117_, d).m_60808_(level, pos)), 1e-9, kind.getId() + " " + d);
            }
        }
    }
}
