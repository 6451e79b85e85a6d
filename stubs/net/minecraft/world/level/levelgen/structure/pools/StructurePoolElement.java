// Stand-in for Minecraft 1.20.1's StructurePoolElement.
package net.minecraft.world.level.levelgen.structure.pools;

public abstract class StructurePoolElement {
    private final StructureTemplatePool.Projection projection;

    protected StructurePoolElement(StructureTemplatePool.Projection projection) { this.projection = projection; }

    public StructureTemplatePool.Projection m_210539_() { return projection; }
    public abstract StructurePoolElementType<?> m_207234_();
}
