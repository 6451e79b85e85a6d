/*
 * Boots the mod and checks what it registered. It counts entries in the mod's namespace across
 * seven registries and checks the order of the two creative tabs. It also checks two default
 * attribute values of the Thalen entity type, the menu screen and entity renderer bindings, the
 * command root child and a server log line.
 */
package com.jalrerio.leftbehind;

import static org.junit.jupiter.api.Assertions.*;

import com.jalrerio.leftbehind.items.LeftBehindItems;
import java.util.List;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.common.CreativeModeTabRegistry;
import net.minecraftforge.fml.loading.StandInLauncher;
import org.junit.jupiter.api.Test;

class ModLoadTest {
    /**
     * Counts only ids whose namespace equals the mod id, so vanilla entries in the same registry
     * are left out. The unchecked cast only changes the key's generic type so that the registry
     * can be looked up.
     */
    private static long count(ResourceKey<? extends Registry<?>> key) {
        @SuppressWarnings("unchecked")
        Registry<Object> registry = Registry.of((ResourceKey<Registry<Object>>) key);
        return registry.m_6566_().stream().filter(id -> id.m_135827_().equals(LeftBehind.MODID)).count();
    }

    @Test
    void bootRegistersEverything() {
        StandInLauncher.Boot boot = StandInLauncher.boot();
        assertInstanceOf(LeftBehind.class, boot.mod());
        // The counts are exact. Adding or removing a single registration in any of these
        // registries changes one of these numbers; for example, the second registry must hold
        // exactly 50 mod ids.
        assertEquals(6, count(Registries.f_256747_));
        assertEquals(50, count(Registries.f_256913_));
        assertEquals(3, count(Registries.f_256840_));
        assertEquals(1, count(Registries.f_256798_));
        assertEquals(1, count(Registries.f_256939_));
        assertEquals(1, count(Registries.f_256983_));
        assertEquals(1, count(Registries.f_257024_));
        // The list must hold exactly these two tabs, in this order, with no other tab before,
        // between or after them.
        assertEquals(List.of(LeftBehindItems.LEFTBEHIND_TAB, LeftBehindItems.FRAGMENTS_TAB), CreativeModeTabRegistry.getSortedCreativeModeTabs());
        var thalen = DefaultAttributes.m_22297_(LeftBehindEntities.THALEN.get());
        // The defaults for these two attributes must be 20.0 and 0.15. ThalenTest also expects the
        // value 20 on a fresh entity.
        assertEquals(20.0D, thalen.m_22245_(Attributes.f_22276_));
        assertEquals(0.15D, thalen.m_22245_(Attributes.f_22279_));
        assertNotNull(MenuScreens.getConstructor(com.jalrerio.leftbehind.gui.LeftBehindMenus.FRAGMENT_FORGE_MENU.get()));
        assertNotNull(EntityRenderers.PROVIDERS.get(LeftBehindEntities.THALEN.get()));
        // The command tests run this node as "leftbehind debug ...", so it must be a direct child
        // of the root.
        assertNotNull(boot.server().m_129892_().m_82094_().getRoot().getChild("leftbehind"));
        assertTrue(boot.log().contains("HELLO from server starting"), boot.log());
    }
}
