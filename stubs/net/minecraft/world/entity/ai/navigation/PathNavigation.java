// Stand-in for Minecraft 1.20.1's PathNavigation: walks straight at its target; a path exists when the
// target cell is free with a solid block below.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Path;

public class PathNavigation {
    private final Mob mob;
    private final Level level;
    private Path path;
    private double speedModifier;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    /**
     * The accuracy argument is ignored here, and m_7638_ sets the mob's yaw and velocity itself,
     * where the game plans a route around obstacles and hands each step to the mob's move control.
     */
    @Nullable
    public Path m_26524_(double x, double y, double z, int accuracy) {
        BlockPos target = BlockPos.m_274561_(x, y, z);
        BlockState below = level.m_8055_(target.m_7495_());
        boolean free = level.m_8055_(target).m_60795_() && !below.m_60795_() && below.m_60819_().m_76178_();
        return free ? new Path(target) : null;
    }

    public boolean m_26519_(double x, double y, double z, double speed) {
        path = m_26524_(x, y, z, 0);
        speedModifier = speed;
        return path != null;
    }

    public void m_26517_(double speed) { speedModifier = speed; }
    public void m_26573_() { path = null; }
    public boolean m_26571_() { return path == null || path.m_77392_(); }

    public void m_7638_() {
        if (m_26571_()) return;
        BlockPos t = path.m_77406_();
        double dx = t.m_123341_() + 0.5D - mob.m_20185_(), dz = t.m_123343_() + 0.5D - mob.m_20189_();
        double dist = Math.sqrt(dx * dx + dz * dz);
        if (dist < 0.5D) {
            path.done = true;
            return;
        }
        double speed = Math.min(dist, speedModifier * mob.m_21133_(Attributes.f_22279_));
        mob.m_146922_((float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F);
        mob.m_20334_(dx / dist * speed, mob.m_20184_().f_82480_, dz / dist * speed);
    }
}
