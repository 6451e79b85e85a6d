// Stand-in for Minecraft 1.20.1's Mob: goals and navigation run in the server ai step.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    /**
     * Mobs here have no target selector and no move, look or jump control, all of which the game's
     * mobs also tick.
     */
    protected final GoalSelector f_21345_ = new GoalSelector();
    private final PathNavigation navigation;
    private boolean persistenceRequired;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        navigation = new PathNavigation(this, level);
        m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() { return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0D); }

    protected void m_8099_() {}
    public PathNavigation m_21573_() { return navigation; }
    public void m_21530_() { persistenceRequired = true; }

    @Override
    protected void m_6140_() {
        f_21345_.m_25373_();
        navigation.m_7638_();
    }
}
