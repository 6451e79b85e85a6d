// Stand-in for Minecraft 1.20.1's StructureProcessorList.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.List;

public class StructureProcessorList {
    private final List<StructureProcessor> list;

    public StructureProcessorList(List<StructureProcessor> list) { this.list = list; }

    public List<StructureProcessor> m_74425_() { return list; }
}
