// Stand-in for Minecraft 1.20.1's ItemStack: item, count and tag; enchantments live in the tag.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0; }
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    public boolean m_150930_(Item other) { return m_41720_() == other; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int c) { count = c; }
    public void m_41769_(int n) { count += n; }
    public void m_41774_(int n) { count -= n; }
    public int m_41741_() { return m_41720_().m_41459_(); }
    public boolean m_41753_() { return m_41741_() > 1; }

    public ItemStack m_41620_(int n) {
        int taken = Math.min(n, count);
        ItemStack split = m_41777_();
        split.m_41764_(taken);
        m_41774_(taken);
        return split;
    }

    /**
     * The game's copy also carries the pickup delay and Forge capabilities.
     */
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.m_6426_();
        return copy;
    }

    @Nullable public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && java.util.Objects.equals(a.tag, b.tag);
    }

    public void m_41663_(Enchantment enchantment, int level) { addEnchantment("Enchantments", enchantment, level); }

    void addEnchantment(String listKey, Enchantment enchantment, int level) {
        List<CompoundTag> list = m_41784_().getList(listKey);
        CompoundTag e = new CompoundTag();
        e.m_128359_("id", enchantment.id().toString());
        e.m_128405_("lvl", level);
        list.add(e);
        tag.putList(listKey, list);
    }

    public boolean m_41793_() { return tag != null && !tag.getList("Enchantments").isEmpty(); }
    public Rarity m_41791_() { return m_41720_().m_41460_(this); }
    public Component m_41786_() { return m_41720_().m_7626_(this); }

    /**
     * This is much reduced from the game: it gives only the name, the item's hover text and one
     * line per enchantment, with no rarity colour, attribute lines or hide flags, and it lists a
     * book's stored enchantments here rather than through the book.
     */
    public List<Component> m_41651_(@Nullable Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        lines.add(m_41786_());
        m_41720_().m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
        for (Map.Entry<Enchantment, Integer> e : EnchantmentHelper.m_44831_(this).entrySet()) lines.add(e.getKey().m_44700_(e.getValue()));
        return lines;
    }

    @Override public String toString() { return m_41613_() + " " + m_41720_(); }
}
