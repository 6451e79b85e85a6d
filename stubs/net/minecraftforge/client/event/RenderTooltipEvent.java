// Stand-in for Forge's RenderTooltipEvent.GatherComponents.
package net.minecraftforge.client.event;

import com.mojang.datafixers.util.Either;
import java.util.List;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public abstract class RenderTooltipEvent extends Event {
    protected final ItemStack itemStack;

    protected RenderTooltipEvent(ItemStack itemStack) { this.itemStack = itemStack; }

    public ItemStack getItemStack() { return itemStack; }

    @Cancelable
    public static class GatherComponents extends RenderTooltipEvent {
        private final List<Either<FormattedText, TooltipComponent>> tooltipElements;

        /**
         * Carries no screen size or max width, which Forge's event holds and lets listeners
         * change.
         */
        public GatherComponents(ItemStack stack, List<Either<FormattedText, TooltipComponent>> tooltipElements) {
            super(stack);
            this.tooltipElements = tooltipElements;
        }

        public List<Either<FormattedText, TooltipComponent>> getTooltipElements() { return tooltipElements; }
    }
}
