/*
 * A jigsaw single pool element that places its template like a normal one and then scans the
 * template's blocks for marker text in block NBT. m_213695_ places the template and rebuilds a
 * processed block list with a second settings object. It keeps only the blocks in the chunk
 * derived from bounds and hands each one to m_227329_. For "thalen_marker", m_227329_ spawns a
 * ThalenEntity unless one is already close. For "sword_fragment", it writes a sword fragment block
 * whose facing depends on an anvil below.
 */
package com.jalrerio.leftbehind.structures;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.jalrerio.leftbehind.LeftBehind;
import com.jalrerio.leftbehind.LeftBehindEntities;
import com.jalrerio.leftbehind.blocks.LeftBehindBlocks;
import com.jalrerio.leftbehind.blocks.fragment_blocks.SwordFragmentBlock;
import com.jalrerio.leftbehind.entities.ThalenEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.AnvilBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.pools.SinglePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElementType;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockIgnoreProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.JigsawReplacementProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.phys.AABB;

public class MarkerAwareSinglePoolElement extends SinglePoolElement {

    // Ein ganz normaler Konstruktor wie bei SinglePoolElement
    public MarkerAwareSinglePoolElement(
            Either<ResourceLocation, StructureTemplate> template,
            Holder<StructureProcessorList> processors,
            StructureTemplatePool.Projection projection
    ) {
        // CODEC's apply passes the decoded template, processors and projection in this order, so
        // reordering these parameters would break decoding.
        super(template, processors, projection);
    }

    // Eigener Codec:
    // Wir lesen 3 Felder aus:
    // 1) template        -> NBT/Ressourcen-Pfad oder direkt NBT
    // 2) processors      -> Holder auf StructureProcessorList
    // 3) projection      -> noch so ein Enum

    public static final Codec<MarkerAwareSinglePoolElement> CODEC = RecordCodecBuilder.create(in ->
            in.group(
                    SinglePoolElement.m_210465_(), // template: Either<ResourceLocation, StructureTemplate>
                    SinglePoolElement.m_210462_(), // processors: Holder<StructureProcessorList>
                    SinglePoolElement.m_210538_() // projection:  Projection (RIGID / TERRAIN_MATCHING)
            ).apply(in, MarkerAwareSinglePoolElement::new)
    );

    /**
     * Returns false only when the first template step fails; otherwise it returns true whether or
     * not any marker was found. Markers are handled after the normal placement step.
     */
    @Override
    public boolean m_213695_(
            StructureTemplateManager templateManager,
            WorldGenLevel level,
            StructureManager structureManager,
            ChunkGenerator chunkGen,
            BlockPos templatePosition,
            BlockPos referencePos,
            Rotation rotation,
            BoundingBox bounds,
            RandomSource random,
            boolean keepJigsaws
    ) {
        // 1) Structure holen
        StructureTemplate structureTemplate =
                this.f_210411_.map(templateManager::m_230359_, inline -> inline);

        // 2) Platzierung wie normal
        StructurePlaceSettings place = this.m_207169_(rotation, bounds, keepJigsaws);
        // Uses the parent's settings from m_207169_; if this step reports failure, no marker is
        // processed at all.
        if (!structureTemplate.m_230328_(level, templatePosition, referencePos, place, random, 18)) {
            return false;
        }

        // 3) Zweite Settings-Instanz bauen – mit Processors
        StructurePlaceSettings processSettings = new StructurePlaceSettings()
                .m_74381_(bounds)
                .m_74379_(rotation)
                .m_74402_(true)
                .m_74392_(false)
                .m_74405_(true);

        // Liste mit allen "echten" Processors + keep_jigsaws, wie in der Basis-Klasse
        if (!keepJigsaws) {
            processSettings.m_74383_(JigsawReplacementProcessor.f_74122_); // remove jigsaw blocks
        }

        // BlockIgnoreProcessor instances from both processor sources are left out, so blocks they
        // would drop still appear in the processed list and reach the marker scan.
        for (StructureProcessor p : this.f_210412_.m_203334_().m_74425_()) {
            if (!(p instanceof BlockIgnoreProcessor)) {
                processSettings.m_74383_(p);
            }
        }
        // Processors from m_210539_() are added after those from f_210412_, and both follow the
        // optional jigsaw processor.
        for (StructureProcessor p : this.m_210539_().m_210609_()) {
            if (!(p instanceof BlockIgnoreProcessor)) {
                processSettings.m_74383_(p);
            }
        }

        // 4) Bloecke mit Processors transformieren
        List<StructureTemplate.StructureBlockInfo> rawBlocks =
                this.m_227324_(templateManager, templatePosition, rotation, false);

        // This list is computed apart from the placement above, so the scan sees the template's
        // blocks as processSettings transforms them, not as they are read back from the level.
        List<StructureTemplate.StructureBlockInfo> processed =
                StructureTemplate.m_74517_(level, templatePosition, referencePos, processSettings, rawBlocks);

        // 5) Alle Bloecke durchsuchen und nach Markern suchen
        ChunkPos currentChunk = new ChunkPos(bounds.m_162395_() >> 4, bounds.m_162398_() >> 4);

        // currentChunk comes from the two bounds coordinates shifted right by 4, which is a floor
        // division by 16: 37 gives chunk 2 and -5 gives chunk -1.
        for (StructureTemplate.StructureBlockInfo info : processed) {
            ChunkPos markerChunk = new ChunkPos(info.f_74675_()); // nur Marker im aktuellen Chunk verarbeiten

            // Blocks outside currentChunk are skipped, so a marker is only handled in the call
            // whose bounds yield its chunk.
            if (!markerChunk.equals(currentChunk)) {
                continue;
            }

            // Every remaining block is passed on, marker or not; m_227329_ does the filtering by
            // NBT.
            this.m_227329_(level, info, templatePosition, rotation, random, bounds);
        }


        return true;
    }

    /**
     * Diese Methode bekommt jeden verarbeiteten Block des Templates im aktuellen Chunk.
     * Wir schauen uns an, ob da ein Marker liegt.
     */
    public void m_227329_(
            LevelAccessor level,
            StructureTemplate.StructureBlockInfo info,
            BlockPos templatePosition,
            Rotation rotation,
            RandomSource random,
            BoundingBox bounds
    ) {
        // info enthaelt den Block + evtl. NBT vom Block
        if (info.f_74677_() == null) {
            // Kein NBT -> normaler Block, kein Marker
            return;
        }

        // Der Marker-Text steht im Block-NBT unter "metadata".
        String metadata = info.f_74677_().m_128461_("metadata").trim();

        // Matching is exact and case-sensitive after trim, so any other metadata falls through
        // both checks and changes nothing.
        BlockPos targetPos = info.f_74675_();

        // 5.2 Spezieller Fall: "thalen_marker" -> Thalen spawnen
        if ("thalen_marker".equals(metadata)) {
            // Both marker branches act only when level is a WorldGenLevel; for any other
            // LevelAccessor the marker does nothing.
            if (level instanceof WorldGenLevel w) {

                // checken, ob schon ein Thalen in der Naehe ist
                boolean already = !w.m_6443_(
                        ThalenEntity.class,
                        new AABB(targetPos).m_82400_(0.6),
                        e -> true
                ).isEmpty();

                // Any ThalenEntity in the box counts, since the predicate accepts all, so another
                // pass over the same marker does not spawn a duplicate.
                if (already) {
                    LeftBehind.LOGGER.debug("[MarkerAware] Thalen existiert schon bei {}", targetPos);
                    return;
                }

                // Thalen-Entity erzeugen
                var thalen = LeftBehindEntities.THALEN.get().m_20615_(w.m_6018_());
                // If m_20615_ returns null, the failure is logged as an error and nothing is
                // spawned.
                if (thalen != null) {
                    // Centres the entity on the block and lifts it by 0.1 with both angles zero:
                    // targetPos (10, 64, -3) gives (10.5, 64.1, -2.5).
                    thalen.m_7678_(
                            targetPos.m_123341_() + 0.5,
                            targetPos.m_123342_() + 0.1,
                            targetPos.m_123343_() + 0.5,
                            0.0f,
                            0.0f
                    );

                    // The boolean from m_7967_ only chooses which log line is written; nothing is
                    // retried.
                    if (w.m_7967_(thalen)) {
                        LeftBehind.LOGGER.info("[MarkerAware] >>> Thalen gespawnt bei {}", targetPos);
                    } else {
                        LeftBehind.LOGGER.error("[MarkerAware] Thalen konnte NICHT gespawnt werden (addFreshEntity=false) bei {}", targetPos);
                    }
                } else {
                    LeftBehind.LOGGER.error("[MarkerAware] Thalen konnte NICHT erstellt werden!");
                }
            }
        }

        // 5.3 Schwert-Fragment, ausgerichtet am Amboss darunter
        if ("sword_fragment".equals(metadata)) {
            if (level instanceof WorldGenLevel w) {

                // AMBOSS UNTER dem Marker finden, um Grundrichtung zu bestimmen
                BlockPos belowPos = targetPos.m_7495_();
                BlockState below = w.m_8055_(belowPos);
                // NORTH is kept when the block at belowPos is not an AnvilBlock, for example air
                // or stone.
                Direction baseFacing = Direction.NORTH;

                // Only an AnvilBlock changes the direction: its f_48764_ value, passed through
                // m_122428_, becomes baseFacing.
                if (below.m_60734_() instanceof AnvilBlock) {
                    Direction anvilFacing = below.m_61143_(AnvilBlock.f_48764_);
                    // um 90 Grad gedreht
                    baseFacing = anvilFacing.m_122428_();
                }

                // finaler Zustand mit passender Property
                BlockState fragment = LeftBehindBlocks.SWORD_FRAGMENT_BLOCK.get()
                        .m_49966_()
                        .m_61124_(SwordFragmentBlock.FACING, baseFacing);

                // Overwrites whatever the template placed at the marker position.
                w.m_7731_(targetPos, fragment, 2);
            }
        }
    }

    @Override
    public StructurePoolElementType<?> m_207234_() {
        // get() needs the LeftBehindStructurePieces registration to have run first; this element's
        // type is whatever was registered as marker_aware_single.
        return LeftBehindStructurePieces.MARKER_AWARE_SINGLE.get();
    }
}
