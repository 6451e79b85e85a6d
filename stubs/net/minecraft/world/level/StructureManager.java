// Stand-in for Minecraft 1.20.1's StructureManager: the level's structure starts.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

public class StructureManager {
    private final List<StructureStart> starts = new ArrayList<>();

    /**
     * This is not in the game, and only starts added here are ever found.
     */
    public void addStart(StructureStart start) { starts.add(start); }

    public StructureStart m_220494_(BlockPos pos, Structure structure) {
        for (StructureStart s : starts) {
            if (s.m_226861_() == structure && s.m_73601_().m_71051_(pos)) return s;
        }
        return StructureStart.f_73561_;
    }
}
