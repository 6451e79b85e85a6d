/*
 * Serves as the mod's entry point and wires together its registries and event handlers. The
 * constructor attaches every deferred register (blocks, items, sounds, menus, processors,
 * entities, pool element types) to the mod bus, adds listeners for creative tabs, common setup and
 * data generation, and then registers this instance on the Forge bus. The nested subscriber
 * classes handle the rest: one anvil rule for ILostTool items, client-side screen and renderer
 * binding, recolouring of enchantment tooltip lines, and attribute registration for the Thalen
 * entity.
 */
package com.jalrerio.leftbehind;

import com.mojang.datafixers.util.Either;
import com.mojang.logging.LogUtils;
import com.jalrerio.leftbehind.blocks.LeftBehindBlocks;
import com.jalrerio.leftbehind.entities.ThalenEntity;
import com.jalrerio.leftbehind.gui.FragmentForgeScreen;
import com.jalrerio.leftbehind.gui.LeftBehindMenus;
import com.jalrerio.leftbehind.items.ILostTool;
import com.jalrerio.leftbehind.items.LeftBehindItems;
import com.jalrerio.leftbehind.processors.LeftBehindProcessors;
import com.jalrerio.leftbehind.renderer.ThalenEntityRenderer;
import com.jalrerio.leftbehind.structures.LeftBehindStructurePieces;

import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

import org.slf4j.Logger;

/**
 * This literal must stay equal to MODID, which the registers and subscriber classes use as their
 * namespace.
 */
@Mod("leftbehind")
public class LeftBehind {
    public static final String MODID = "leftbehind";
    public static final Logger LOGGER = LogUtils.getLogger();

    public LeftBehind() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // The registers are attached inside the constructor, before the mod bus fires registry
        // events; attached later, their RegistryObjects would never be filled.
        LeftBehindBlocks.BLOCKS.register(modEventBus);
        LeftBehindItems.ITEMS.register(modEventBus);
        LeftBehindSounds.SOUNDS.register(modEventBus);
        LeftBehindMenus.MENUS.register(modEventBus);
        LeftBehindProcessors.PROCESSORS.register(modEventBus);
        LeftBehindEntities.ENTITIES.register(modEventBus);
        LeftBehindStructurePieces.POOL_ELEMENT_TYPES.register(modEventBus);

        // registerCreativeTab receives every RegisterEvent, and each event.register call inside it
        // runs its lambda only when the event is for the matching registry key.
        modEventBus.addListener(this::registerCreativeTab);
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(DataGenerators::gatherData);

        // Registering the instance lets its non-static @SubscribeEvent methods, such as
        // onServerStarting, receive Forge game-bus events.
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void registerCreativeTab(RegisterEvent event) {
        // Each call adds one tab under the location its key's m_135782_() returns, so the two
        // calls put two tabs into the same registry.
        event.register(Registries.f_279569_, registry ->
                registry.register(LeftBehindItems.LEFTBEHIND_TAB_KEY.m_135782_(), LeftBehindItems.LEFTBEHIND_TAB)
        );

        event.register(Registries.f_279569_, registry ->
                registry.register(LeftBehindItems.FRAGMENTS_TAB_KEY.m_135782_(), LeftBehindItems.FRAGMENTS_TAB)
        );
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("HELLO from server starting");
    }

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(LeftBehindEntities.THALEN.get(), ThalenEntity.createAttributes().m_22265_());
    }

    /**
     * No dist is set, so this subscriber loads on both client and dedicated server.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ForgeCommonEvents {
        @SubscribeEvent
        public static void onAnvilUpdate(AnvilUpdateEvent event) {
            ItemStack left = event.getLeft();
            ItemStack right = event.getRight();

            // Wenn Slot links oder rechts leer, nichts tun
            if (left.m_41619_() || right.m_41619_()) return;

            // Only items whose Item implements ILostTool are restricted; every other left-hand
            // item falls through to normal anvil handling.
            if (left.m_41720_() instanceof ILostTool lt) {
                Enchantment base = lt.baseEnchant();
                // Enchanted books are exempt, so a book carrying the base enchantment still
                // combines as usual; only non-book right-hand items are checked.
                if (!(right.m_41720_() instanceof EnchantedBookItem)) {
                    Map<Enchantment, Integer> rightEnchs = EnchantmentHelper.m_44831_(right);
                    // Any level counts. For example, a right-hand item carrying the tool's
                    // baseEnchant() at level 1 blocks the repair just as level 5 would.
                    if (rightEnchs.containsKey(base)) {
                        event.setOutput(ItemStack.f_41583_);
                        event.setCost(0);
                        event.setMaterialCost(0);
                        // Cancelling is what blocks the combination; the cleared output and zeroed
                        // costs above go with it.
                        event.setCanceled(true);
                    }
                }
            }
        }
    }

    /**
     * Restricted to Dist.CLIENT, so screen and renderer classes are never loaded on a dedicated
     * server.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ModClientEvents {

        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // enqueueWork defers the binding to the main thread, because setup listeners can run
            // in parallel.
            event.enqueueWork(() -> {
                MenuScreens.m_96206_(
                        LeftBehindMenus.FRAGMENT_FORGE_MENU.get(),
                        (menu, inventory, title) -> new FragmentForgeScreen(menu, inventory, title)
                );
                EntityRenderers.m_174036_(LeftBehindEntities.THALEN.get(), ThalenEntityRenderer::new);
            });

        }

        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(LeftBehindEntities.THALEN.get(), ThalenEntityRenderer::new);
        }
    }

    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ForgeClientEvents {
        @SubscribeEvent
        public static void onGatherComponents(RenderTooltipEvent.GatherComponents event) {
            ItemStack stack = event.getItemStack();
            // An unenchanted stack gives an empty map, so the inner loop never runs and the
            // tooltip is left unchanged.
            Map<Enchantment, Integer> enchants = EnchantmentHelper.m_44831_(stack);

            List<Either<FormattedText, TooltipComponent>> elements = event.getTooltipElements();
            // Entries are swapped in place with set, so the list size and the indexes stay fixed
            // during the loop.
            for (int i = 0; i < elements.size(); i++) {
                Either<FormattedText, TooltipComponent> either = elements.get(i);
                // Only text entries are checked; TooltipComponent entries on the right side are
                // skipped.
                if (!either.left().isPresent()) continue;

                String plain = either.left().get().getString();
                for (Map.Entry<Enchantment, Integer> entry : enchants.entrySet()) {
                    Enchantment ench = entry.getKey();
                    int level = entry.getValue();

                    // Only levels above the value m_6586_ returns qualify: if that value is 3,
                    // level 4 is recoloured and level 3 is not.
                    if (level > ench.m_6586_()) {
                        String enchName = ench.m_44700_(level).getString();
                        if (plain.equals(enchName)) {
                            // The whole line must equal the generated name. The replacement is
                            // rebuilt from the plain string, so any original styling is replaced
                            // by the m_178520_ style.
                            Component colored = Component.m_237113_(plain)
                                    .m_130938_(style -> style.m_178520_(0xFF00AAAA));
                            elements.set(i, Either.left(colored));
                        }
                    }
                }
            }
        }
    }
    @Mod.EventBusSubscriber(modid = LeftBehind.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class LeftBehindEvents {
        /**
         * Static handler on the mod bus that pairs the Thalen type with the builder from
         * ThalenEntity.createAttributes(), finished by m_22265_().
         */
        @SubscribeEvent
        public static void registerAttributes(EntityAttributeCreationEvent event) {
            event.put(LeftBehindEntities.THALEN.get(), ThalenEntity.createAttributes().m_22265_());
        }
    }
}
