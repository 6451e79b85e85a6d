// Stand-in for Minecraft 1.20.1's Path: a straight walk to one target cell.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;

public class Path {
    private final BlockPos target;
    public boolean done;

    public Path(BlockPos target) { this.target = target; }

    public BlockPos m_77406_() { return target; }
    public boolean m_77392_() { return done; }
}
