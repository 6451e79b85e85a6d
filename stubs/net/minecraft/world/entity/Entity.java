// Stand-in for Minecraft 1.20.1's Entity with Forge's persistent data: position, motion by the delta,
// block collisions against solid blocks, removal.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    private double x, y, z;
    private float yRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    public boolean f_19862_;
    private boolean onGround;
    private boolean removed;
    private boolean silent;
    private float maxUpStep;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public CompoundTag getPersistentData() { return persistentData; }
    public void onAddedToWorld() {}
    public RandomSource m_217043_() { return f_19796_; }
    public void m_8119_() {}

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }
    public void m_146922_(float rot) { yRot = rot; }
    public Direction m_6350_() { return Direction.m_122364_(yRot); }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        // Pitch is dropped here, while the game stores it.
        this.yRot = yRot;
    }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 v) { deltaMovement = v; }
    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public boolean m_20096_() { return onGround; }
    public void m_274367_(float step) { maxUpStep = step; }
    public void m_20225_(boolean silent) { this.silent = silent; }

    public AABB m_20191_() {
        double hw = type.m_20678_() / 2.0D;
        return new AABB(x - hw, y, z - hw, x + hw, y + type.m_20679_(), z + hw);
    }

    public double m_20280_(Entity other) { return m_20182_().m_82557_(other.m_20182_()); }

    private boolean isFreeBox(AABB box, boolean liquidBlocks) {
        for (int bx = (int) Math.floor(box.f_82288_); bx < box.f_82291_; bx++)
            for (int by = (int) Math.floor(box.f_82289_); by < box.f_82292_; by++)
                for (int bz = (int) Math.floor(box.f_82290_); bz < box.f_82293_; bz++) {
                    BlockState s = level.m_8055_(new BlockPos(bx, by, bz));
                    if (!s.m_60795_() && (liquidBlocks || s.m_60819_().m_76178_())) return false;
                }
        return true;
    }

    public boolean m_20229_(double dx, double dy, double dz) { return isFreeBox(m_20191_().m_82386_(dx, dy, dz), true); }
    private boolean canMove(double dx, double dy, double dz) { return isFreeBox(m_20191_().m_82386_(dx, dy, dz), false); }

    /**
     * Sideways motion is all or nothing against full-cube blocks, where the game clips each axis
     * to collision shapes and lets entities slide along walls.
     */
    public void m_6478_(MoverType type, Vec3 d) {
        f_19862_ = false;
        if (canMove(d.f_82479_, 0, d.f_82481_)) {
            x += d.f_82479_;
            z += d.f_82481_;
        } else if ((d.f_82479_ != 0 || d.f_82481_ != 0) && canMove(d.f_82479_, maxUpStep, d.f_82481_) && onGround) {
            x += d.f_82479_;
            z += d.f_82481_;
            // Any non-air block counts as a full cube, so a step below 1 clears nothing: from y 64
            // a 0.6 step still tests the block at 64, even a slab.
            y = Math.floor(y + maxUpStep);
        } else {
            f_19862_ = d.f_82479_ != 0 || d.f_82481_ != 0;
        }
        if (canMove(0, d.f_82480_, 0)) {
            y += d.f_82480_;
            onGround = !canMove(0, -0.001D, 0);
        } else {
            if (d.f_82480_ < 0) y = Math.floor(y + d.f_82480_) + 1;
            onGround = d.f_82480_ < 0;
        }
    }

    public void m_19920_(float speed, Vec3 input) {
        double len = input.m_82553_();
        if (len < 1.0E-7D) return;
        Vec3 v = (len > 1.0D ? input.m_82490_(1.0D / len) : input).m_82490_(speed);
        double sin = Math.sin(yRot * Math.PI / 180.0D), cos = Math.cos(yRot * Math.PI / 180.0D);
        deltaMovement = deltaMovement.m_82520_(v.f_82479_ * cos - v.f_82481_ * sin, v.f_82480_, v.f_82481_ * cos + v.f_82479_ * sin);
    }

    /**
     * Any fluid at the feet block counts, lava too, unlike the game's water check.
     */
    public boolean m_20069_() { return !level.m_8055_(m_20183_()).m_60819_().m_76178_(); }
    public boolean m_20160_() { return false; }
    public boolean m_6109_() { return !level.f_46443_; }
    public void m_146870_() { removed = true; }
    public boolean m_213877_() { return removed; }
    public boolean m_6084_() { return !removed; }
    public boolean m_6087_() { return false; }
    public boolean m_6094_() { return false; }
    protected void m_7324_(Entity entity) {}
    protected void m_7355_(BlockPos pos, BlockState state) {}
    protected void m_7840_(double dy, boolean onGround, BlockState state, BlockPos pos) {}
    public void m_7601_(BlockState state, Vec3 multiplier) {}
    public boolean m_6673_(DamageSource source) { return false; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public ItemEntity m_19998_(ItemLike item) {
        // Spawns even on a client level and sets no pickup delay; the game returns null on a
        // client.
        ItemEntity drop = new ItemEntity(level, x, y, z, new ItemStack(item));
        level.m_7967_(drop);
        return drop;
    }
}
