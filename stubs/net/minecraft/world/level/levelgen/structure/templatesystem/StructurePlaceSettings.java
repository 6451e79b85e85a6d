// Stand-in for Minecraft 1.20.1's StructurePlaceSettings.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

public class StructurePlaceSettings {
    private Rotation rotation = Rotation.NONE;
    private BoundingBox boundingBox;
    private boolean knownShape, ignoreEntities, finalizeEntities;
    private final List<StructureProcessor> processors = new ArrayList<>();

    public StructurePlaceSettings m_74379_(Rotation r) {
        rotation = r;
        return this;
    }

    public StructurePlaceSettings m_74381_(BoundingBox box) {
        boundingBox = box;
        return this;
    }

    public StructurePlaceSettings m_74402_(boolean known) {
        knownShape = known;
        return this;
    }

    public StructurePlaceSettings m_74392_(boolean ignore) {
        ignoreEntities = ignore;
        return this;
    }

    public StructurePlaceSettings m_74405_(boolean finalize) {
        finalizeEntities = finalize;
        return this;
    }

    public StructurePlaceSettings m_74383_(StructureProcessor processor) {
        processors.add(processor);
        return this;
    }

    public Rotation m_74404_() { return rotation; }
    /**
     * Always zero here, with no setter; Minecraft stores a settable pivot that defaults to zero.
     */
    public BlockPos m_74407_() { return BlockPos.ZERO; }
    public BoundingBox m_74409_() { return boundingBox; }
    public List<StructureProcessor> m_74411_() { return processors; }
}
