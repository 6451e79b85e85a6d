/*
 * Declares the deferred entity-type register that the LeftBehind constructor attaches to the mod
 * bus, with one type, "thalen", built from ThalenEntity::new in the MONSTER category.
 */
package com.jalrerio.leftbehind;

import com.jalrerio.leftbehind.entities.ThalenEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LeftBehindEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, LeftBehind.MODID);

    /**
     * THALEN.get() is only valid after registration has run, which is why it is read inside
     * attribute and renderer events.
     */
    public static final RegistryObject<EntityType<ThalenEntity>> THALEN = ENTITIES.register("thalen",
            () -> EntityType.Builder.m_20704_(ThalenEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 2.0F)
                    .m_20712_("thalen"));
}
