/*
 * Holds the deferred registration of the pool element type that MarkerAwareSinglePoolElement
 * returns from m_207234_ through MARKER_AWARE_SINGLE. The entry's supplier runs only when the
 * DeferredRegister fires; it logs once and yields a type whose codec is
 * MarkerAwareSinglePoolElement.CODEC.
 */
package com.jalrerio.leftbehind.structures;

import com.jalrerio.leftbehind.LeftBehind;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElementType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class LeftBehindStructurePieces {
    private LeftBehindStructurePieces() {}

    public static final DeferredRegister<StructurePoolElementType<?>> POOL_ELEMENT_TYPES =
            DeferredRegister.create(Registries.f_257024_, "leftbehind");

    public static final RegistryObject<StructurePoolElementType<MarkerAwareSinglePoolElement>> MARKER_AWARE_SINGLE =
            POOL_ELEMENT_TYPES.register("marker_aware_single", () -> {
                LeftBehind.LOGGER.info("[StructurePieces] Registrierung von marker_aware_single gestartet");
                // The returned lambda is the StructurePoolElementType itself and supplies CODEC.
                // get() on the RegistryObject only works after this registration has run.
                return () -> MarkerAwareSinglePoolElement.CODEC;
            });
}
