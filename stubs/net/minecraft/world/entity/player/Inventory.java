// Stand-in for Minecraft 1.20.1's Inventory: 36 slots, the first nine the hotbar.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    /**
     * The game's inventory also holds four armour slots and an offhand slot, 41 in all; here only
     * the 36 main slots exist, and m_6596_ does nothing.
     */
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final Player f_35978_;
    public int f_35977_;

    public Inventory(Player player) { this.f_35978_ = player; }

    public ItemStack m_36056_() { return f_35974_.get(f_35977_); }

    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
            ItemStack s = f_35974_.get(i);
            if (!s.m_41619_() && ItemStack.m_150942_(s, stack) && s.m_41613_() < s.m_41741_()) {
                int moved = Math.min(stack.m_41613_(), s.m_41741_() - s.m_41613_());
                s.m_41769_(moved);
                stack.m_41774_(moved);
            }
        }
        for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
            if (f_35974_.get(i).m_41619_()) {
                f_35974_.set(i, stack.m_41620_(Math.min(stack.m_41613_(), stack.m_41741_())));
            }
        }
        return stack.m_41619_();
    }

    @Override public int m_6643_() { return 36; }
    @Override public ItemStack m_8020_(int slot) { return f_35974_.get(slot); }
    @Override public void m_6836_(int slot, ItemStack stack) { f_35974_.set(slot, stack); }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        ItemStack s = f_35974_.get(slot);
        return s.m_41619_() ? ItemStack.f_41583_ : s.m_41620_(amount);
    }

    @Override
    public ItemStack m_8016_(int slot) {
        ItemStack s = f_35974_.get(slot);
        f_35974_.set(slot, ItemStack.f_41583_);
        return s;
    }

    @Override public void m_6596_() {}
}
