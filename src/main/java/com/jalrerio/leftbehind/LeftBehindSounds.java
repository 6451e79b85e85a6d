/*
 * Holds the sound-event register that the LeftBehind constructor attaches, plus three sounds, each
 * created through registerSoundEvent in the leftbehind namespace.
 */
package com.jalrerio.leftbehind;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LeftBehindSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, LeftBehind.MODID);




    /**
     * These fields must stay below SOUNDS, because static initializers run top to bottom and
     * SOUNDS would still be null if one ran first.
     */
    public static final RegistryObject<SoundEvent> FRAGMENT_RETRIEVE = registerSoundEvent("fragment_retrieve");
    public static final RegistryObject<SoundEvent> FRAGMENT_FORGE_CRAFTING = registerSoundEvent("fragment_forge_crafting_sound");
    public static final RegistryObject<SoundEvent> SOLITARY_PATH = registerSoundEvent("solitary_path");

    /**
     * The name serves as both registry name and id path; for example, "solitary_path" becomes
     * leftbehind:solitary_path.
     */
    private static RegistryObject<SoundEvent> registerSoundEvent(String name) {
        ResourceLocation id = new ResourceLocation(LeftBehind.MODID, name);
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(id));
    }
}
