// Stand-in for Forge's AnvilUpdateEvent.
package net.minecraftforge.event;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class AnvilUpdateEvent extends Event {
    private final ItemStack left, right;
    private ItemStack output = ItemStack.f_41583_;
    private long cost;
    private int materialCost;

    /**
     * Takes no name or player, which Forge's event carries with getName and getPlayer.
     */
    public AnvilUpdateEvent(ItemStack left, ItemStack right, long cost) {
        this.left = left;
        this.right = right;
        this.cost = cost;
    }

    public ItemStack getLeft() { return left; }
    public ItemStack getRight() { return right; }
    public ItemStack getOutput() { return output; }
    public void setOutput(ItemStack output) { this.output = output; }
    public long getCost() { return cost; }
    public void setCost(long cost) { this.cost = cost; }
    public void setMaterialCost(int materialCost) { this.materialCost = materialCost; }
}
