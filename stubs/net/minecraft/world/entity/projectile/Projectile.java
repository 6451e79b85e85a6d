// Stand-in for Minecraft 1.20.1's Projectile: an impact posts Forge's ProjectileImpactEvent, then hits.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

public abstract class Projectile extends Entity {
    protected Projectile(EntityType<?> type, Level level) { super(type, level); }

    public void impact(HitResult hit) {
        if (MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(this, hit))) return;
        // Block hits do nothing here; the game also handles hitting blocks.
        if (hit instanceof EntityHitResult entityHit) m_5790_(entityHit);
    }

    protected void m_5790_(EntityHitResult hit) {}
}
