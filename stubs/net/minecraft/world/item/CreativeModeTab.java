// Stand-in for Minecraft 1.20.1's CreativeModeTab with Forge's builder and tab ordering.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;

public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;
    public final List<ResourceKey<CreativeModeTab>> tabsBefore;
    private List<ItemStack> displayItems = List.of();

    private CreativeModeTab(Builder b) {
        this.displayName = b.displayName;
        this.iconGenerator = b.iconGenerator;
        this.displayItemsGenerator = b.displayItemsGenerator;
        this.tabsBefore = List.copyOf(b.tabsBefore);
    }

    public static Builder builder() { return new Builder(); }

    public Component m_40786_() { return displayName; }
    public List<ItemStack> getDisplayItems() { return displayItems; }

    /**
     * Unlike the game, a stack added twice is not rejected and visibility is ignored, so
     * search-only and tab-only stacks end up in one list.
     */
    public void m_269498_(ItemDisplayParameters parameters) {
        List<ItemStack> items = new ArrayList<>();
        displayItemsGenerator.m_257865_(parameters, (stack, visibility) -> {
            if (stack.m_41613_() != 1) throw new IllegalArgumentException("Stack size must be exactly 1");
            items.add(stack);
        });
        displayItems = List.copyOf(items);
    }

    /**
     * The game's parameters also carry the enabled features and a registry lookup.
     */
    public record ItemDisplayParameters(boolean hasPermissions) {}

    /**
     * The game also has PARENT_TAB_ONLY and SEARCH_TAB_ONLY.
     */
    public enum TabVisibility { PARENT_AND_SEARCH_TABS }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void m_257865_(ItemDisplayParameters parameters, Output output);
    }

    @FunctionalInterface
    public interface Output {
        void m_246267_(ItemStack stack, TabVisibility visibility);

        default void m_246342_(ItemStack stack) { m_246267_(stack, TabVisibility.PARENT_AND_SEARCH_TABS); }
        default void m_246326_(net.minecraft.world.level.ItemLike item) { m_246342_(new ItemStack(item)); }
    }

    public static class Builder {
        private Component displayName = Component.m_237119_();
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.f_41583_;
        private DisplayItemsGenerator displayItemsGenerator = (p, o) -> {};
        private final List<ResourceKey<CreativeModeTab>> tabsBefore = new ArrayList<>();

        public Builder m_257941_(Component name) {
            displayName = name;
            return this;
        }

        public Builder m_257737_(Supplier<ItemStack> icon) {
            iconGenerator = icon;
            return this;
        }

        public Builder m_257501_(DisplayItemsGenerator generator) {
            displayItemsGenerator = generator;
            return this;
        }

        @SafeVarargs
        public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) {
            tabsBefore.addAll(List.of(tabs));
            return this;
        }

        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }
}
