/*
 * Tests placing a MarkerAwareSinglePoolElement, parsed from JSON, into a ServerLevel, and tests
 * the remove_fluids processor on single block infos. JUnit creates a new instance for each test by
 * default, so each test gets its own level, an empty template and a freshly parsed processor. A
 * test fills the template, and place registers that template under an id, parses an element that
 * points to it, and places it inside a box that lies within the 16-block z column of pos. The
 * tests then read back the placed blocks, the sword's FACING, and the ThalenEntity count and
 * positions.
 */
package com.jalrerio.leftbehind.structures;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrerio.leftbehind.blocks.LeftBehindBlocks;
import com.jalrerio.leftbehind.blocks.fragment_blocks.SwordFragmentBlock;
import com.jalrerio.leftbehind.entities.ThalenEntity;
import com.jalrerio.leftbehind.processors.LeftBehindProcessors;
import com.mojang.serialization.JsonOps;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.AnvilBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraftforge.fml.loading.StandInLauncher;
import org.junit.jupiter.api.Test;

class StructuresTest {
    /**
     * Built once per test instance from the booted server at MinecraftServer.FLAT_FLOOR_Y, so
     * entities and blocks from one test do not carry into another.
     */
    private final ServerLevel level = new ServerLevel(StandInLauncher.boot().server(), MinecraftServer.FLAT_FLOOR_Y);
    /**
     * Each placement in a test reuses this one template, so placing twice places the same blocks
     * and markers twice.
     */
    private final StructureTemplate template = new StructureTemplate();

    /**
     * Builds the data-marker NBT with the mode and metadata keys a vanilla structure block uses in
     * DATA mode, and the marker name as metadata.
     */
    private static CompoundTag marker(String name) {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("mode", "DATA");
        tag.m_128359_("metadata", name);
        return tag;
    }

    private boolean place(String id, BlockPos pos, int minX) { return place(id, pos, minX, Rotation.NONE); }

    private boolean place(String id, BlockPos pos, int minX, Rotation rotation) {
        // Registering the template on every call is harmless: put replaces the entry under the
        // same id with the same template.
        level.m_215082_().put(new ResourceLocation(id), template);
        // The element names the template by id, applies leftbehind:remove_fluids as its only
        // processor and uses rigid projection.
        var json = JsonParser.parseString("{\"location\":\"" + id
                + "\",\"processors\":{\"processors\":[{\"processor_type\":\"leftbehind:remove_fluids\"}]},\"projection\":\"rigid\"}");
        // orElseThrow makes a codec parse failure fail the test here rather than later.
        MarkerAwareSinglePoolElement e = LeftBehindStructurePieces.MARKER_AWARE_SINGLE.get().codec().parse(JsonOps.INSTANCE, json).result().orElseThrow();
        // Clearing the low four bits rounds z down to its 16-block column: 32 gives 32, and 70
        // gives 64.
        int cz = pos.m_123343_() & ~15;
        // The box spans x from minX to x + 15, y from -64 to 64 and z from cz to cz + 15; for (64,
        // -60, 32) with minX 48 that is x 48 to 79 and z 32 to 47.
        return e.m_213695_(level.m_215082_(), level, level.m_215010_(), new ChunkGenerator(), pos, pos, rotation,
                new BoundingBox(minX, -64, cz, pos.m_123341_() + 15, 64, cz + 15), level.f_46441_, false);
    }

    private Direction swordFacing(BlockPos pos) {
        BlockState s = level.m_8055_(pos);
        // Checks the block first, so a missing sword fails on this assert rather than on the
        // FACING read.
        assertSame(LeftBehindBlocks.SWORD_FRAGMENT_BLOCK.get(), s.m_60734_());
        return s.m_61143_(SwordFragmentBlock.FACING);
    }

    private long thalens() {
        return level.entities().stream().filter(ThalenEntity.class::isInstance).count();
    }

    @Test
    void markerAwarePieceSpawnsThalenAndPlacesSword() {
        // The template holds three entries: the f_50322_ block with AnvilBlock.f_48764_ set to
        // EAST at the origin, a sword_fragment marker one block above it, and a thalen_marker two
        // blocks east.
        template.addBlock(BlockPos.ZERO, Blocks.f_50322_.m_49966_().m_61124_(AnvilBlock.f_48764_, Direction.EAST), null);
        template.addBlock(new BlockPos(0, 1, 0), Blocks.f_50677_.m_49966_(), marker("sword_fragment"));
        template.addBlock(new BlockPos(2, 0, 0), Blocks.f_50677_.m_49966_(), marker("thalen_marker"));
        BlockPos pos = new BlockPos(32, -60, 32);
        assertTrue(place("test:structures_piece", pos, 32));
        assertSame(Blocks.f_50322_, level.m_8055_(pos).m_60734_());
        // The sword above the block must face NORTH, even though the block beneath it faces EAST.
        assertEquals(Direction.NORTH, swordFacing(pos.m_7494_()));
        ThalenEntity thalen = (ThalenEntity) level.entities().stream().filter(ThalenEntity.class::isInstance).findFirst().orElseThrow();
        // The marker offset is (2, 0, 0), so x is 32 + 2 + 0.5 = 34.5, y is -60 + 0.1 = -59.9
        // (within 1e-9) and z is 32 + 0.5 = 32.5.
        assertEquals(34.5, thalen.m_20185_());
        assertEquals(-59.9, thalen.m_20186_(), 1e-9);
        assertEquals(32.5, thalen.m_20189_());
        // Placing the same piece again at the same spot must not add a second Thalen.
        assertTrue(place("test:structures_piece", pos, 32));
        assertEquals(1, thalens());

        BlockPos other = new BlockPos(64, -60, 32);
        // At x 64 with the box starting at 48, the block is placed but the sword spot stays air
        // and no Thalen is added, so neither marker takes effect in this placement.
        assertTrue(place("test:structures_piece", other, 48));
        assertSame(Blocks.f_50322_, level.m_8055_(other).m_60734_());
        assertTrue(level.m_8055_(other.m_7494_()).m_60795_());
        assertEquals(1, thalens());

        BlockPos turned = new BlockPos(32, -60, 64);
        // CLOCKWISE_90 turns the block's EAST to SOUTH and the sword to EAST, and moves the (2, 0,
        // 0) marker to (0, 0, 2), which puts the new Thalen at x 32.5 and z 64 + 2 + 0.5 = 66.5.
        assertTrue(place("test:structures_piece", turned, 32, Rotation.CLOCKWISE_90));
        assertEquals(Direction.SOUTH, level.m_8055_(turned).m_61143_(AnvilBlock.f_48764_));
        assertEquals(Direction.EAST, swordFacing(turned.m_7494_()));
        assertTrue(level.entities().stream().anyMatch(e -> e instanceof ThalenEntity && e.m_20185_() == 32.5 && e.m_20189_() == 66.5));
    }

    @Test
    void swordMarkerWithoutAnvilFacesNorth() {
        // With no f_50322_ block under it, the sword marker sits at the origin and still must face
        // NORTH.
        template.addBlock(BlockPos.ZERO, Blocks.f_50677_.m_49966_(), marker("sword_fragment"));
        BlockPos pos = new BlockPos(96, -60, 96);
        assertTrue(place("test:structures_sword", pos, 96));
        assertEquals(Direction.NORTH, swordFacing(pos));
    }

    /**
     * Parsed from an empty JSON object, so the processor needs no settings; orElseThrow fails the
     * test if the codec rejects it.
     */
    private final StructureProcessor remover = LeftBehindProcessors.REMOVE_FLUIDS.get().codec().parse(JsonOps.INSTANCE, new JsonObject()).result().orElseThrow();
    private final BlockPos pos = new BlockPos(0, -60, 0);

    @Test
    void removeFluidsProcessor() {
        CompoundTag tag = new CompoundTag();
        var water = new StructureTemplate.StructureBlockInfo(pos, Blocks.f_49990_.m_49966_(), tag);
        // The f_49990_ info keeps its position and its very same NBT tag object, and only its
        // state changes to one that passes m_60795_.
        var air = remover.m_7382_(level, pos, pos, water, water, new StructurePlaceSettings());
        assertEquals(water.f_74675_(), air.f_74675_());
        assertTrue(air.f_74676_().m_60795_());
        assertSame(tag, air.f_74677_());
        var stone = new StructureTemplate.StructureBlockInfo(pos, Blocks.f_50069_.m_49966_(), null);
        // For a non-fluid state the processor returns the given info object itself, not a copy.
        assertSame(stone, remover.m_7382_(level, pos, pos, stone, stone, new StructurePlaceSettings()));
    }

    @Test
    void waterloggedBlockKeepsItsBlock() {
        // An anonymous Block whose m_7926_ adds f_61362_, so its default state carries that
        // property without any registered block.
        Block pane = new Block(BlockBehaviour.Properties.m_284310_()) {
            @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(BlockStateProperties.f_61362_); }
        };
        var wet = new StructureTemplate.StructureBlockInfo(pos, pane.m_49966_().m_61124_(BlockStateProperties.f_61362_, true), null);
        // The input has f_61362_ set to true; the result must be the same block with the property
        // turned false, not replaced by another block.
        BlockState dried = remover.m_7382_(level, pos, pos, wet, wet, new StructurePlaceSettings()).f_74676_();
        assertSame(pane, dried.m_60734_(), "a waterlogged block must keep its block");
        assertFalse(dried.m_61143_(BlockStateProperties.f_61362_));
    }
}
