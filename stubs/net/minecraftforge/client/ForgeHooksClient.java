// Stand-in for Forge's ForgeHooksClient: gathers a stack's tooltip lines through RenderTooltipEvent.GatherComponents.
package net.minecraftforge.client;

import com.mojang.datafixers.util.Either;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.common.MinecraftForge;

public class ForgeHooksClient {
    /**
     * Does no width-based line wrapping and takes no font or screen size, unlike Forge's version.
     */
    public static List<Either<FormattedText, TooltipComponent>> gatherTooltipComponents(ItemStack stack, List<? extends FormattedText> lines) {
        List<Either<FormattedText, TooltipComponent>> elements = new ArrayList<>();
        lines.forEach(l -> elements.add(Either.left(l)));
        RenderTooltipEvent.GatherComponents event = new RenderTooltipEvent.GatherComponents(stack, elements);
        return MinecraftForge.EVENT_BUS.post(event) ? List.of() : event.getTooltipElements();
    }
}
