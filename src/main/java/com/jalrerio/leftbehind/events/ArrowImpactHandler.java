/*
 * Listens for projectile impacts and cancels any arrow's hit on a ThalenEntity unless that arrow
 * carries one of two specific potions; other projectiles, misses and other targets pass through
 * unchanged.
 */
package com.jalrerio.leftbehind.events;

import com.jalrerio.leftbehind.entities.ThalenEntity;
import com.jalrerio.leftbehind.mixins.ArrowAccessor;

import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "leftbehind")
public class ArrowImpactHandler {

    @SubscribeEvent
    public static void onArrowImpact(ProjectileImpactEvent event) {
        if (!(event.getProjectile() instanceof Arrow arrow)) return;
        if (!(event.getRayTraceResult() instanceof EntityHitResult hit)) return;
        if (!(hit.m_82443_() instanceof ThalenEntity thalen)) return;

        // The potion is read through the ArrowAccessor cast and compared by identity against the
        // two potion constants.
        Potion potion = ((ArrowAccessor) arrow).getPotion();

        // Only arrows carrying one of these two potions may hit a Thalen
        if (potion != Potions.f_43623_ && potion != Potions.f_43581_) {
            // Cancelling the impact event keeps this arrow's hit from landing on the Thalen.
            event.setCanceled(true);
        }
    }

}
