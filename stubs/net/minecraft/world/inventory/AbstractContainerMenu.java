// Stand-in for Minecraft 1.20.1's AbstractContainerMenu: slots, the carried stack, pickup and quick-move clicks.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    private final MenuType<?> menuType;
    public final int f_38840_;
    private ItemStack carried = ItemStack.f_41583_;
    @Nullable private AbstractContainerMenu remote;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    public MenuType<?> m_6772_() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    // What the game's slot packets do: the client's menu for this one, kept holding the same stacks.
    public void mirrorTo(@Nullable AbstractContainerMenu clientMenu) {
        remote = clientMenu;
        m_38946_();
    }

    public void m_38946_() {
        if (remote == null) return;
        for (int i = 0; i < f_38839_.size(); i++) remote.f_38839_.get(i).m_5852_(f_38839_.get(i).m_7993_().m_41777_());
    }

    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    public abstract ItemStack m_7648_(Player player, int index);
    public abstract boolean m_6875_(Player player);
    public void m_6199_(Container container) {}
    public ItemStack m_142621_() { return carried; }

    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        return access.m_39299_((level, pos) -> level.m_8055_(pos).m_60713_(block)
                && player.m_20182_().m_82557_(net.minecraft.world.phys.Vec3.m_82512_(pos)) <= 64.0D, true);
    }

    public void m_6877_(Player player) {
        if (!carried.m_41619_()) {
            if (!player.m_150109_().m_36054_(carried)) player.m_36176_(carried, false);
            carried = ItemStack.f_41583_;
        }
    }

    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.m_41753_()) {
            for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                ItemStack in = slot.m_7993_();
                if (!in.m_41619_() && ItemStack.m_150942_(stack, in)) {
                    int add = Math.min(stack.m_41613_(), slot.m_5866_(in) - in.m_41613_());
                    if (add > 0) {
                        in.m_41769_(add);
                        stack.m_41774_(add);
                        slot.m_6654_();
                        moved = true;
                    }
                }
            }
        }
        for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
            Slot slot = f_38839_.get(i);
            if (!slot.m_6657_() && slot.m_5857_(stack)) {
                slot.m_5852_(stack.m_41620_(Math.min(stack.m_41613_(), slot.m_5866_(stack))));
                moved = true;
                break;
            }
        }
        return moved;
    }

    /**
     * Only PICKUP and QUICK_MOVE exist here, and slotId -999, the game's click outside the window
     * that drops the carried stack, indexes the slot list and throws.
     */
    public void m_150399_(int slotId, int button, ClickType type, Player player) {
        Slot slot = f_38839_.get(slotId);
        // Quick-move runs here without the m_8010_ check the game makes first.
        if (type == ClickType.QUICK_MOVE) {
            for (ItemStack r = m_7648_(player, slotId); !r.m_41619_() && slot.m_7993_().m_150930_(r.m_41720_()); r = m_7648_(player, slotId)) {}
            m_38946_();
            return;
        }
        ItemStack inSlot = slot.m_7993_();
        if (carried.m_41619_()) {
            slot.m_150641_(button == 0 ? inSlot.m_41613_() : (inSlot.m_41613_() + 1) / 2, player).ifPresent(taken -> {
                carried = taken;
                slot.m_142406_(player, taken);
            });
        } else if (slot.m_5857_(carried)) {
            if (inSlot.m_41619_()) {
                slot.m_5852_(carried.m_41620_(button == 0 ? carried.m_41613_() : 1));
            } else if (ItemStack.m_150942_(inSlot, carried)) {
                int add = Math.min(button == 0 ? carried.m_41613_() : 1, slot.m_5866_(inSlot) - inSlot.m_41613_());
                inSlot.m_41769_(add);
                carried.m_41774_(add);
                slot.m_6654_();
            } else if (carried.m_41613_() <= slot.m_5866_(carried)) {
                slot.m_5852_(carried);
                carried = inSlot;
            }
        }
        m_38946_();
    }
}
