// Stand-in for Minecraft 1.20.1's Rotation.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    public Direction m_55954_(Direction d) {
        if (d.m_122430_() != 0) return d;
        return switch (this) {
            case NONE -> d;
            case CLOCKWISE_90 -> d.m_122428_().m_122424_();
            case CLOCKWISE_180 -> d.m_122424_();
            case COUNTERCLOCKWISE_90 -> d.m_122428_();
        };
    }

    /**
     * The game's Rotation has no such method; this formula matches the game's BlockPos.rotate.
     */
    public BlockPos rotate(BlockPos p) {
        return switch (this) {
            case NONE -> p;
            case CLOCKWISE_90 -> new BlockPos(-p.m_123343_(), p.m_123342_(), p.m_123341_());
            case CLOCKWISE_180 -> new BlockPos(-p.m_123341_(), p.m_123342_(), -p.m_123343_());
            case COUNTERCLOCKWISE_90 -> new BlockPos(p.m_123343_(), p.m_123342_(), -p.m_123341_());
        };
    }
}
