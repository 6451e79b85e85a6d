// Stand-in for Minecraft 1.20.1's StructureStart: a structure and its bounds.
package net.minecraft.world.level.levelgen.structure;

public class StructureStart {
    public static final StructureStart f_73561_ = new StructureStart(null, null);
    private final Structure structure;
    private final BoundingBox box;

    public StructureStart(Structure structure, BoundingBox box) {
        this.structure = structure;
        this.box = box;
    }

    public Structure m_226861_() { return structure; }
    public BoundingBox m_73601_() { return box; }
    /**
     * Tests for a box; the game tests for pieces.
     */
    public boolean m_73603_() { return box != null; }
}
