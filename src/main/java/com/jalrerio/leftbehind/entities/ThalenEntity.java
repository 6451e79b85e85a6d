/*
 * A GeckoLib-animated mob that floats, registers a StayNearSpawnGoal using WANDER_RADIUS, and
 * records its first position as integer spawn coordinates in persistent data. fadeProgress is the
 * state its methods share. It rises while a player is within FADE_TRIGGER_DISTANCE and falls
 * otherwise, and reaching 1 leads to m_146870_. While fadeProgress is above zero, all damage is
 * refused and m_6087_ returns false. At zero, only an Arrow carrying one of two specific potions
 * can hurt it, and a death caused that way also drops SOLITARY_PATH_DISC. It makes no sounds and
 * ignores pushes and step or fall effects.
 */
package com.jalrerio.leftbehind.entities;

import com.jalrerio.leftbehind.entities.goals.StayNearSpawnGoal;
import com.jalrerio.leftbehind.items.LeftBehindItems;
import com.jalrerio.leftbehind.mixins.ArrowAccessor;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ThalenEntity extends PathfinderMob implements GeoEntity {
    // Per-tick change of fadeProgress while a player is near / while none is.
    private static final float FADE_IN_RATE = 0.03F;
    private static final float FADE_OUT_RATE = 0.02F;

    // Radius around the spawn point used by StayNearSpawnGoal.
    private static final double WANDER_RADIUS = 10.0D;

    /**
     * These fields are public and mutable. STEP_HEIGHT is read only in the constructor, so
     * changing it affects only mobs created later. FADE_TRIGGER_DISTANCE is read on every m_8107_
     * call, so a change applies to every mob at once.
     */
    public static double FADE_TRIGGER_DISTANCE = 7.0D;
    public static float STEP_HEIGHT = 1.0F;
    public static float UP_HILL_SPEED_FACTOR = 0.3F;

    /**
     * Kept between 0 and 1 by the clamp in m_8107_.
     */
    private float fadeProgress = 0.0F;
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public ThalenEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        this.m_20225_(true);
        this.m_274367_(STEP_HEIGHT);
    }

    @Override
    protected void m_8099_() {
        // FloatGoal has priority 0, ahead of the spawn-area goal at priority 1.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new StayNearSpawnGoal(
                this,
                1.0D,
                WANDER_RADIUS,
                UP_HILL_SPEED_FACTOR
        ));
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        if (!this.m_9236_().f_46443_) {
            // Remember the first spawn position only once
            if (!this.getPersistentData().m_128471_("LB_SpawnSet")) {
                // Positions are reduced to ints with m_14107_ before being stored.
                this.getPersistentData().m_128405_("LB_SpawnX", Mth.m_14107_(this.m_20185_()));
                this.getPersistentData().m_128405_("LB_SpawnY", Mth.m_14107_(this.m_20186_()));
                this.getPersistentData().m_128405_("LB_SpawnZ", Mth.m_14107_(this.m_20189_()));
                this.getPersistentData().m_128379_("LB_SpawnSet", true);
            }
            // Called on each addition to the world when f_46443_ is false, not only the first
            // time.
            this.m_21530_();
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        // In water, move at land speed instead of swimming
        if (this.m_6109_() && this.m_20069_() && this.m_6129_()) {
            // Uses the attribute's value, 0.15 by createAttributes, as the in-water speed.
            float landSpeed = (float) this.m_21051_(Attributes.f_22279_).m_22135_();
            this.m_19920_(landSpeed, travelVector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            // If f_19862_ holds and the motion raised by 0.6 passes m_20229_, the vertical motion
            // is set to 0.3.
            if (this.f_19862_ && this.m_20229_(
                    this.m_20184_().f_82479_,
                    this.m_20184_().f_82480_ + 0.6D,
                    this.m_20184_().f_82481_)) {
                this.m_20334_(
                        this.m_20184_().f_82479_,
                        0.3D,
                        this.m_20184_().f_82481_
                );
            }
            // Motion is scaled by 0.25 on each call, so 0.4 becomes 0.1.
            this.m_20256_(this.m_20184_().m_82490_(0.25D));
            return;
        }

        // Any case where one of the three checks fails falls through to the normal movement.
        super.m_7023_(travelVector);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();

        // Fades while a player is close; once fully faded it is removed
        Player nearestPlayer = this.m_9236_().m_45930_(this, FADE_TRIGGER_DISTANCE);
        // Despite its name, shouldFadeOut is true when a player is near, and that is when
        // fadeProgress rises, at FADE_IN_RATE.
        boolean shouldFadeOut = nearestPlayer != null;
        float fadeRate = shouldFadeOut ? FADE_IN_RATE : FADE_OUT_RATE;

        // With a player near and starting from 0, progress reaches 1 after about 34 calls (34 ×
        // 0.03 clamps to 1). Without a player it falls by 0.02 per call until it reaches 0.
        this.fadeProgress = Mth.m_14036_(
                this.fadeProgress + (shouldFadeOut ? fadeRate : -fadeRate),
                0.0F,
                1.0F
        );

        // The mob is removed only when f_46443_ is false, once the clamp has pushed progress to
        // exactly 1.
        if (!this.m_9236_().f_46443_ && this.fadeProgress >= 1.0F) {
            this.m_146870_();
        }
    }

    /**
     * Exposes the current fade value, between 0 and 1.
     */
    public float getFadeProgress() {
        return this.fadeProgress;
    }

    @Override
    public void m_7601_(BlockState state, Vec3 motionMultiplier) {
        // For this one block, the early return skips the superclass handling entirely.
        if (state.m_60713_(Blocks.f_50033_)) {
            return;
        }
        super.m_7601_(state, motionMultiplier);
    }

    @Override
    public boolean m_6087_() {
        // An exact comparison with 0 works because the clamp writes 0.0F exactly whenever progress
        // would drop below it.
        return this.fadeProgress == 0.0F;
    }

    @Override
    public boolean m_6673_(DamageSource source) {
        // Any fade above zero blocks every damage source.
        if (this.fadeProgress > 0.0F) {
            return true;
        }
        return super.m_6673_(source);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.fadeProgress > 0.0F) {
            return false;
        }
        // Only arrows carrying these potions can hurt it, and they kill it outright
        Entity directEntity = source.m_7640_();
        if (directEntity instanceof Arrow arrow) {
            // ArrowAccessor exposes the arrow's potion so it can be compared with the two allowed
            // Potions constants.
            Potion potion = ((ArrowAccessor) arrow).getPotion();
            if (potion == Potions.f_43623_ || potion == Potions.f_43581_) {
                // The damage amount passed on is m_21223_(), not the arrow's own amount.
                return super.m_6469_(source, this.m_21223_());
            }
        }
        // Every other source, including arrows with other potions, is refused.
        return false;
    }

    @Override
    public boolean m_6094_() {
        // Returns false unconditionally.
        return false;
    }

    /**
     * Left empty, so this override does nothing with the entity it is given.
     */
    @Override
    protected void m_7324_(Entity entity) {
    }

    /**
     * Empty, so the step handling in the superclass does not run.
     */
    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
    }

    /**
     * Empty, so the fall handling in the superclass does not run.
     */
    @Override
    protected void m_7840_(double y, boolean isOnGround, BlockState landedState, BlockPos pos) {
    }

    @Override
    protected SoundEvent m_7515_() {
        // All three sound getters return null.
        return null;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    @Override
    protected SoundEvent m_5592_() {
        return null;
    }

    @Override
    public void m_6667_(DamageSource cause) {
        // The check runs before super.m_6667_, and only when f_46443_ is false. The disc is added
        // after the superclass has finished its handling.
        boolean shouldDropDisc = !this.m_9236_().f_46443_ && this.shouldDropDiscFromCause(cause);
        super.m_6667_(cause);
        if (shouldDropDisc) {
            this.m_19998_(LeftBehindItems.SOLITARY_PATH_DISC.get());
        }
    }

    private boolean shouldDropDiscFromCause(DamageSource cause) {
        Entity directEntity = cause.m_7640_();
        if (directEntity instanceof Arrow arrow) {
            Potion potion = ((ArrowAccessor) arrow).getPotion();
            // The same two potions as in m_6469_, so the disc drop follows only a death caused by
            // a qualifying arrow.
            return potion == Potions.f_43623_ || potion == Potions.f_43581_;
        }
        return false;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Sets f_22276_ to 20 and f_22279_ to 0.15. The latter is the speed that m_7023_ reuses in
        // water.
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.15D);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A single controller with a 2-tick transition loops "move" while the animation state
        // reports movement, and "idle" otherwise.
        controllers.add(new AnimationController<>(this, "controller", 2, state -> {
            if (state.isMoving()) {
                return state.setAndContinue(RawAnimation.begin().thenLoop("move"));
            }
            return state.setAndContinue(RawAnimation.begin().thenLoop("idle"));
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        // Returns the cache created once per entity by GeckoLibUtil.
        return this.cache;
    }
}
