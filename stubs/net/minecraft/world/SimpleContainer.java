// Stand-in for Minecraft 1.20.1's SimpleContainer: a list of stacks that tells its listeners of changes.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final NonNullList<ItemStack> items;
    private final List<ContainerListener> listeners = new ArrayList<>();

    public SimpleContainer(int size) { items = NonNullList.m_122780_(size, ItemStack.f_41583_); }

    public void m_19164_(ContainerListener listener) { listeners.add(listener); }
    @Override public int m_6643_() { return items.size(); }
    @Override public ItemStack m_8020_(int slot) { return items.get(slot); }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
        if (!stack.m_41619_() && stack.m_41613_() > m_6893_()) stack.m_41764_(m_6893_());
        m_6596_();
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        // A slot out of range throws here, and an amount of 0 still notifies listeners; the game
        // returns empty without notifying.
        ItemStack s = items.get(slot);
        if (s.m_41619_()) return ItemStack.f_41583_;
        ItemStack taken = s.m_41620_(amount);
        m_6596_();
        return taken;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        ItemStack s = items.get(slot);
        items.set(slot, ItemStack.f_41583_);
        return s;
    }

    @Override
    public void m_6596_() {
        for (ContainerListener l : List.copyOf(listeners)) l.m_5757_(this);
    }
}
