// Stand-in for Minecraft 1.20.1's AbstractArrow: hurts the entity it hits, then is removed.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public abstract class AbstractArrow extends Projectile {
    private double baseDamage = 2.0D;

    protected AbstractArrow(EntityType<?> type, Level level) { super(type, level); }

    @Override
    protected void m_5790_(EntityHitResult hit) {
        float speed = (float) m_20184_().m_82553_();
        // Unlike the game: no critical bonus, no piercing and no bounce-back when the hit is
        // refused.
        int damage = (int) Math.ceil(Math.max(speed * baseDamage, 0.0D));
        if (hit.m_82443_().m_6469_(new DamageSource(this), damage)) m_146870_();
    }
}
