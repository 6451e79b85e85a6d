package com.jalrerio.leftbehind.entities.goals;

import java.util.EnumSet;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

/**
 * Keeps a mob wandering within radius of a spawn point stored in its persistent data. It runs only
 * while that point is stored, and it claims only the MOVE flag.
 */
public class StayNearSpawnGoal extends Goal {
    private final PathfinderMob mob;
    private final double baseSpeed;
    private final double radius;
    private final double uphillSpeedFactor;
    private BlockPos targetPos;
    private int recalcTimer = 0;
    private Vec3 lastPos = Vec3.f_82478_;
    private int stuckTicks = 0;

    /**
     * Counted in ticks. Once stuckTicks passes this value, a new target is chosen even though the
     * current path is unfinished.
     */
    private static final int STUCK_THRESHOLD_TICKS = 20;        // ~1s
    /**
     * Compared against a squared distance, so the real step is sqrt(0.003), about 0.055 blocks.
     */
    private static final double MIN_PROGRESS_SQ = 0.003;        // ~5.5 cm per tick
    private static final double NEAR_TARGET_DIST_SQ = 1.5;      // ~1.2 blocks to consider "got close"

    // Idle / patrol cycle
    private int idleTicks = 0;
    /**
     * Idle length is MIN_IDLE_LENGTH plus a draw below MAX_IDLE_LENGTH - MIN_IDLE_LENGTH, so 20 to
     * 79 ticks. MAX must stay above MIN, because a bound of zero or less is rejected by the random
     * source.
     */
    private static final int MAX_IDLE_LENGTH = 40 * 2;
    private static final int MIN_IDLE_LENGTH = 20;                         // 1.0-4.0s
    private static final int IDLE_CHANCE = 6;                    // 1/6 chance when choosing a new target

    public StayNearSpawnGoal(PathfinderMob mob, double baseSpeed, double radius, double uphillSpeedFactor) {
        this.mob = mob;
        this.baseSpeed = baseSpeed;
        this.radius = radius;
        this.uphillSpeedFactor = uphillSpeedFactor;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // Don't run while the mob is being ridden, and require a persisted spawn to exist.
        return !this.mob.m_20160_() && this.getSpawnFromNbt().isPresent();
    }

    // Keep running under the same conditions that allow starting
    @Override public boolean m_8045_() { return this.m_8036_(); }

    @Override
    public boolean m_183429_() {
        return true;
    }

    /**
     * Reset tracking so a position or timer left from an earlier run is not read as movement or as
     * being stuck.
     */
    @Override
    public void m_8056_() {
        lastPos = this.mob.m_20182_();
        stuckTicks = 0;
        recalcTimer = 0;
        selectAndMoveToNewTarget();
    }

    @Override
    public void m_8041_() {
        // Clearing idle here lets a restart begin moving at once. stuckTicks is reset on start
        // instead.
        targetPos = null;
        idleTicks = 0;
    }

    @Override
    public void m_8037_() {
        PathNavigation nav = this.mob.m_21573_();

        // --- Idle / Review stance handling ---
        if (idleTicks > 0) {
            idleTicks--;
            // Keep standing still to "look around"
            nav.m_26573_();
            // Returning early freezes stuckTicks, lastPos and recalcTimer while idling. The
            // cleared targetPos then forces a new pick on the first tick after idle ends.
            return;
        }

        // Normal movement: speed up slightly when needing to climb a ledge
        if (this.mob.m_20096_() && this.mob.f_19862_) {
            nav.m_26517_(this.baseSpeed * this.uphillSpeedFactor);
        } else {
            nav.m_26517_(this.baseSpeed);
        }

        // Progress tracking
        Vec3 pos = this.mob.m_20182_();
        if (pos.m_82557_(lastPos) < MIN_PROGRESS_SQ) {
            stuckTicks++;
        } else {
            stuckTicks = 0;
            // lastPos only moves when a step counts as progress. Slow creeping is therefore
            // measured against one fixed anchor and still ends the stuck count once it adds up.
            lastPos = pos;
        }

        // Reached or no path ready? Pick a fresh target.
        boolean needNew =
                nav.m_26571_() ||
                        targetPos == null ||
                        pos.m_82557_(Vec3.m_82512_(targetPos)) < NEAR_TARGET_DIST_SQ ||
                        stuckTicks > STUCK_THRESHOLD_TICKS ||
                        --recalcTimer <= 0;

        // Because || short-circuits, recalcTimer only counts down on ticks where no earlier
        // condition has already asked for a new target.
        if (needNew) {
            // Sometimes linger ("look around") before choosing another point
            if (this.mob.m_217043_().m_188503_(IDLE_CHANCE) == 0) {
                idleTicks = MIN_IDLE_LENGTH + this.mob.m_217043_().m_188503_(MAX_IDLE_LENGTH - MIN_IDLE_LENGTH);
                // A null target makes needNew true right after idle, so another idle roll or a new
                // point follows.
                targetPos = null;
                nav.m_26573_(); // ensure we stand still during idle
                return;
            }
            selectAndMoveToNewTarget();
        }
    }

    /** Chooses a fresh target around SPAWN and issues a new path. */
    private void selectAndMoveToNewTarget() {
        Optional<BlockPos> spawnOpt = getSpawnFromNbt();
        if (spawnOpt.isEmpty()) return;

        BlockPos spawn = spawnOpt.get();
        BlockPos current = this.mob.m_20183_();

        // Squared distances avoid a square root, e.g. radius 16 gives maxSq 256.
        double distSq = current.m_123331_(spawn);
        double maxSq = this.radius * this.radius;

        // If outside leash, pull back toward ground near spawn; otherwise choose a new random point around SPAWN.
        if (distSq > maxSq) {
            // Outside the leash, aim inside a square of half the radius around spawn to pull the
            // mob back in.
            targetPos = findGroundNear(spawn, this.mob.m_217043_(), this.radius * 0.5);
        } else {
            targetPos = pickRandomAroundSpawn(spawn, this.radius, this.mob.m_217043_());
        }

        if (targetPos != null) {
            PathNavigation nav = this.mob.m_21573_();
            double x = targetPos.m_123341_() + 0.5;
            double y = targetPos.m_123342_();
            double z = targetPos.m_123343_() + 0.5;
            nav.m_26519_(x, y, z, this.baseSpeed);
        }

        // Re-evaluate target in ~1-2s
        recalcTimer = 20 + this.mob.m_217043_().m_188503_(25);
        if (stuckTicks > 0) {
            // A mob that has recently failed to progress gets a quicker retry.
            recalcTimer = 10;
        }
    }

    private Optional<BlockPos> getSpawnFromNbt() {
        // The flag separates a stored spawn from absent keys, which read back as 0.
        if (!this.mob.getPersistentData().m_128471_("LB_SpawnSet")) return Optional.empty();

        int sx = this.mob.getPersistentData().m_128451_("LB_SpawnX");
        int sy = this.mob.getPersistentData().m_128451_("LB_SpawnY");
        int sz = this.mob.getPersistentData().m_128451_("LB_SpawnZ");
        return Optional.of(new BlockPos(sx, sy, sz));
    }

    /**
     * Random ground point around SPAWN within radius (donut ring to avoid tiny steps).
     * Uses world heightmap to pick a stand-on block, then verifies path result.
     */
    private BlockPos pickRandomAroundSpawn(BlockPos spawn, double radius, RandomSource random) {
        Level level = this.mob.m_9236_();
        // Each try runs a pathfinding search through isValidTarget, so 16 tries bounds the cost of
        // one pick.
        for (int i = 0; i < 16; i++) {
            double angle = random.m_188500_() * Math.PI * 2.0;
            // Distance runs from 2 up to radius. With radius at 2 or below, Math.max pins it at
            // exactly 2, which can lie outside the radius.
            double dist = 2.0 + random.m_188500_() * Math.max(0.0, radius - 2.0);

            double dx = Math.cos(angle) * dist;
            double dz = Math.sin(angle) * dist;

            int x = Mth.m_14107_(spawn.m_123341_() + dx);
            int z = Mth.m_14107_(spawn.m_123343_() + dz);

            // The heightmap lookup replaces the Y of 0 with the surface height, so targets always
            // sit on the top surface.
            BlockPos ground = level.m_5452_(Heightmap.Types.MOTION_BLOCKING, new BlockPos(x, 0, z));
            if (isValidTarget(ground)) return ground;
        }
        // fallback
        return findGroundNear(spawn, random, 2.5);
    }

    private BlockPos findGroundNear(BlockPos center, RandomSource random, double spread) {
        Level level = this.mob.m_9236_();
        for (int i = 0; i < 10; i++) {
            int x = Mth.m_14107_(center.m_123341_() + (random.m_188500_() * 2.0 - 1.0) * spread);
            int z = Mth.m_14107_(center.m_123343_() + (random.m_188500_() * 2.0 - 1.0) * spread);
            BlockPos ground = level.m_5452_(Heightmap.Types.MOTION_BLOCKING, new BlockPos(x, 0, z));
            if (isValidTarget(ground)) return ground;
        }
        // Last resort: the surface above center, returned without a path check.
        return level.m_5452_(Heightmap.Types.MOTION_BLOCKING, center);
    }

    private boolean isValidTarget(BlockPos pos) {
        return this.mob.m_21573_().m_26524_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0) != null;
    }
}
