/*
 * Registers the Fragment Forge menu type through a deferred register for the leftbehind namespace.
 * The factory builds each menu with a fixed level-access constant and ignores the extra data
 * buffer it receives.
 */
package com.jalrerio.leftbehind.gui;

import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LeftBehindMenus {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "leftbehind");

    public static final RegistryObject<MenuType<FragmentForgeMenu>> FRAGMENT_FORGE_MENU =
        MENUS.register("fragment_forge", () ->
            IForgeMenuType.create((windowId, inv, data) ->
                new FragmentForgeMenu(windowId, inv, ContainerLevelAccess.f_39287_)));
}
