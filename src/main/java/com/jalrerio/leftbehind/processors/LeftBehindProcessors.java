/*
 * Deferred registry of structure processor types, keyed to Registries.f_256983_ under the
 * leftbehind namespace, with one entry, remove_fluids.
 */
package com.jalrerio.leftbehind.processors;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class LeftBehindProcessors {
    public static final DeferredRegister<StructureProcessorType<?>> PROCESSORS =
            DeferredRegister.create(Registries.f_256983_, "leftbehind");

    /**
     * The outer supplier runs at registration; the inner lambda is the StructureProcessorType
     * itself, and its codec is RemoveFluidsProcessor.CODEC.
     */
    public static final RegistryObject<StructureProcessorType<RemoveFluidsProcessor>> REMOVE_FLUIDS =
            PROCESSORS.register("remove_fluids",
                    () -> () -> RemoveFluidsProcessor.CODEC);
}
