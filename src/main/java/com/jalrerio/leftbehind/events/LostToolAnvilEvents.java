package com.jalrerio.leftbehind.events;

import com.jalrerio.leftbehind.items.ILostTool;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Restricts what may sit beside a lost tool in an anvil.
 */
@Mod.EventBusSubscriber(modid = "leftbehind", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class LostToolAnvilEvents {

    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left  = event.getLeft();
        ItemStack right = event.getRight();

        // Is this a "lost tool" in the anvil's left slot?
        if (left.m_41619_() || !(left.m_41720_() instanceof ILostTool)) return;

        // Right slot is empty: do nothing
        if (right.m_41619_()) return;

        // Only one specific item may be combined with a lost tool
        if (!right.m_150930_(Items.f_42690_)) {
            // Any other item is refused with no output. The allowed item and an empty right slot
            // fall through to normal anvil handling, since nothing sets an output here.
            event.setCanceled(true);
            return;
        }

    }
}
