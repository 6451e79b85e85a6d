/*
 * Mixin accessor that exposes Arrow's private potion and effects fields as getters on any Arrow
 * cast to this interface; each string must match the field name in Arrow.
 */
package com.jalrerio.leftbehind.mixins;

import java.util.Set;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.alchemy.Potion;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Arrow.class)
public interface ArrowAccessor {
    @Accessor("potion")
    Potion getPotion();

    @Accessor("effects")
    Set<MobEffectInstance> getCustomEffects();
}
