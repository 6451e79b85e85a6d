/*
 * Runs a forge screen with a three-slot input container (handle, connector, head) and a one-slot
 * output. The menu registers itself as a listener on the input, so every input change recomputes
 * the output preview on the server. Taking the result consumes one of each input, plays a sound
 * and gives the player a tool from FragmentForgeRng in place of the preview, then advances that
 * generator for the tool type. Closing the menu hands leftover inputs back to the player.
 */
package com.jalrerio.leftbehind.gui;

import com.jalrerio.leftbehind.LeftBehindSounds;
import com.jalrerio.leftbehind.blocks.LeftBehindBlocks;
import com.jalrerio.leftbehind.items.LeftBehindItems;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerListener;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class FragmentForgeMenu extends AbstractContainerMenu implements ContainerListener {
    /**
     * Container slot 0 holds the handle, 1 the connector and 2 the head; resolveType, the listener
     * and the result slot all read these fixed indices.
     */
    private final SimpleContainer input;
    /**
     * Package-private; its single slot holds the preview stack built by the input listener.
     */
    final SimpleContainer output;
    private final ContainerLevelAccess access;
    /**
     * The opening player, used to check whether the level is client side when building the
     * preview.
     */
    private final Player player;

    public FragmentForgeMenu(int pSyncId, Inventory pPlayerInventory, ContainerLevelAccess pAccess) {
        super(LeftBehindMenus.FRAGMENT_FORGE_MENU.get(), pSyncId);
        this.input = new SimpleContainer(3);
        this.output = new SimpleContainer(1);
        this.access = pAccess;
        this.player = pPlayerInventory.f_35978_;

        // Input slots (keep fragment-specific classes)
        this.m_38897_(new HeadSlot(this.input, 2, 67, 17));
        // Menu slots are added in reverse container order: menu index 0 is the head (container 2),
        // 1 the connector, 2 the handle, then 3 the result; quick-move depends on these indices.
        this.m_38897_(new ConnectorSlot(this.input, 1, 48, 35));
        this.m_38897_(new HandleSlot(this.input, 0, 29, 53));

        // Output
        this.m_38897_(new FragmentForgeResultSlot(pPlayerInventory.f_35978_, this.input, this.output, 0, 124, 35));

        // Player inventory
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Main inventory rows become menu indices 4 to 30; container index j + i*9 + 9
                // skips the hotbar, e.g. row 1 column 2 is inventory slot 20 drawn at x 44, y 102.
                this.m_38897_(new Slot(pPlayerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }
        for (int k = 0; k < 9; ++k) {
            // Hotbar slots 0 to 8 become menu indices 31 to 39 in a row at y 142.
            this.m_38897_(new Slot(pPlayerInventory, k, 8 + k * 18, 142));
        }

        // Registered only after all slots exist, so later input changes call back into the
        // listener, which recomputes the output.
        this.input.m_19164_(this);
    }

    @Override
    public boolean m_6875_(Player player) {
        // Delegates to the base-class check against the fragment forge block at the access
        // position.
        return m_38889_(this.access, player, LeftBehindBlocks.FRAGMENT_FORGE.get());
    }

    // --- Helpers ---

    private static boolean isPresent(ItemStack s) {
        return !s.m_41619_();
    }

    /**
     * All three parts must belong to the same tool; mixed parts, e.g. a sword handle with an axe
     * joint, fall through every branch to NONE.
     */
    private static FragmentForgeRng.ToolType resolveType(ItemStack handle, ItemStack connector, ItemStack head) {
        if (handle.m_150930_(LeftBehindItems.FRAGMENT_SWORD_HANDLE.get())
                && connector.m_150930_(LeftBehindItems.FRAGMENT_SWORD_JOINT.get())
                && head.m_150930_(LeftBehindItems.FRAGMENT_SWORD_BLADE.get())) {
            return FragmentForgeRng.ToolType.SWORD;
        }
        if (handle.m_150930_(LeftBehindItems.FRAGMENT_AXE_HANDLE.get())
                && connector.m_150930_(LeftBehindItems.FRAGMENT_AXE_JOINT.get())
                && head.m_150930_(LeftBehindItems.FRAGMENT_AXE_HEAD.get())) {
            return FragmentForgeRng.ToolType.AXE;
        }
        if (handle.m_150930_(LeftBehindItems.FRAGMENT_PICKAXE_HANDLE.get())
                && connector.m_150930_(LeftBehindItems.FRAGMENT_PICKAXE_JOINT.get())
                && head.m_150930_(LeftBehindItems.FRAGMENT_PICKAXE_HEAD.get())) {
            return FragmentForgeRng.ToolType.PICKAXE;
        }
        if (handle.m_150930_(LeftBehindItems.FRAGMENT_SHOVEL_HANDLE.get())
                && connector.m_150930_(LeftBehindItems.FRAGMENT_SHOVEL_JOINT.get())
                && head.m_150930_(LeftBehindItems.FRAGMENT_SHOVEL_HEAD.get())) {
            return FragmentForgeRng.ToolType.SHOVEL;
        }
        if (handle.m_150930_(LeftBehindItems.FRAGMENT_HOE_HANDLE.get())
                && connector.m_150930_(LeftBehindItems.FRAGMENT_HOE_JOINT.get())
                && head.m_150930_(LeftBehindItems.FRAGMENT_HOE_HEAD.get())) {
            return FragmentForgeRng.ToolType.HOE;
        }
        return FragmentForgeRng.ToolType.NONE;
    }

    @Override
    public void m_6199_(Container inv) {
        super.m_6199_(inv);

        ItemStack handle = this.input.m_8020_(0);
        ItemStack connector = this.input.m_8020_(1);
        ItemStack head = this.input.m_8020_(2);

        // Any empty input slot skips straight to clearing the output.
        if (isPresent(handle) && isPresent(connector) && isPresent(head)) {
            FragmentForgeRng.ToolType type = resolveType(handle, connector, head);
            if (type != FragmentForgeRng.ToolType.NONE) {
                // Only the server writes the preview; on the client the method returns with the
                // output left unchanged.
                if (!this.player.m_9236_().f_46443_) {
                    ItemStack result = switch (type) {
                        case SWORD -> new ItemStack(LeftBehindItems.FRAGMENT_SWORD.get());
                        case AXE -> new ItemStack(LeftBehindItems.FRAGMENT_AXE.get());
                        case PICKAXE -> new ItemStack(LeftBehindItems.FRAGMENT_PICKAXE.get());
                        case SHOVEL -> new ItemStack(LeftBehindItems.FRAGMENT_SHOVEL.get());
                        case HOE -> new ItemStack(LeftBehindItems.FRAGMENT_HOE.get());
                        default -> ItemStack.f_41583_;
                    };
                    this.output.m_6836_(0, result);
                }
                return;
            }
        }

        // Reached for incomplete or mismatched inputs on both sides, so the preview disappears as
        // soon as a part is removed or swapped.
        this.output.m_6836_(0, ItemStack.f_41583_);
    }

    @Override
    public ItemStack m_7648_(Player pPlayer, int pIndex) {
        ItemStack itemstack = ItemStack.f_41583_;
        // Menu indices: 0 to 2 inputs, 3 result, 4 to 30 main inventory, 31 to 39 hotbar.
        Slot slot = this.f_38839_.get(pIndex);

        if (slot != null && slot.m_6657_()) {
            ItemStack slotItem = slot.m_7993_();
            itemstack = slotItem.m_41777_();
            // Shift-clicking the result runs the take handler directly, which consumes the inputs
            // and gives the tool itself, and returns empty instead of moving the preview stack.
            if (pIndex == 3) {
                slot.m_142406_(pPlayer, slotItem);
                return ItemStack.f_41583_;
            }
            if (pIndex >= 4 && pIndex < 40) {
                // Inventory items first try the input slots, whose filters reject anything that is
                // not a matching fragment part; failing that, main-inventory items go to the
                // hotbar and hotbar items to the main inventory.
                if (!this.m_38903_(slotItem, 0, 3, false)) {
                    if (pIndex < 31) {
                        if (!this.m_38903_(slotItem, 31, 40, false)) return ItemStack.f_41583_;
                    } else if (!this.m_38903_(slotItem, 4, 31, false)) {
                        return ItemStack.f_41583_;
                    }
                }
            } else if (pIndex >= 0 && pIndex < 3) {
                // Inputs move anywhere into the player inventory, menu indices 4 up to but not
                // including 40.
                if (!this.m_38903_(slotItem, 4, 40, false)) return ItemStack.f_41583_;
            }

            if (slotItem.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
            else slot.m_6654_();

            // An unchanged count means nothing moved, so empty is returned.
            if (slotItem.m_41613_() == itemstack.m_41613_()) return ItemStack.f_41583_;
            slot.m_142406_(pPlayer, slotItem);
        }

        // A copy of the stack as it was before the move, or empty when the slot had nothing.
        return itemstack;
    }

    @Override
    public void m_5757_(Container pContainer) {
        // Any change in the registered input container reruns the same recomputation as the
        // slot-change hook.
        this.m_6199_(pContainer);
    }

    // -------------------- Inner slots --------------------

    public static class HeadSlot extends Slot {
        public HeadSlot(Container pContainer, int pSlot, int pX, int pY) {
            super(pContainer, pSlot, pX, pY);
        }
        @Override
        public boolean m_5857_(ItemStack pStack) {
            // Accepts any of the five head parts whatever the other slots hold; whether they form
            // a tool is decided later by resolveType.
            return pStack.m_150930_(LeftBehindItems.FRAGMENT_AXE_HEAD.get())
                    || pStack.m_150930_(LeftBehindItems.FRAGMENT_HOE_HEAD.get())
                    || pStack.m_150930_(LeftBehindItems.FRAGMENT_PICKAXE_HEAD.get())
                    || pStack.m_150930_(LeftBehindItems.FRAGMENT_SHOVEL_HEAD.get())
                    || pStack.m_150930_(LeftBehindItems.FRAGMENT_SWORD_BLADE.get());
        }
    }

    public static class ConnectorSlot extends Slot {
        public ConnectorSlot(Container pContainer, int pSlot, int pX, int pY) {
            super(pContainer, pSlot, pX, pY);
        }
        @Override
        public boolean m_5857_(ItemStack pStack) {
            // Same filter for the five joint parts.
            return pStack.m_150930_(LeftBehindItems.FRAGMENT_AXE_JOINT.get())
                    || pStack.m_150930_(LeftBehindItems.FRAGMENT_HOE_JOINT.get())
                    || pStack.m_150930_(LeftBehindItems.FRAGMENT_PICKAXE_JOINT.get())
                    || pStack.m_150930_(LeftBehindItems.FRAGMENT_SHOVEL_JOINT.get())
                    || pStack.m_150930_(LeftBehindItems.FRAGMENT_SWORD_JOINT.get());
        }
    }

    public static class HandleSlot extends Slot {
        public HandleSlot(Container pContainer, int pSlot, int pX, int pY) {
            super(pContainer, pSlot, pX, pY);
        }
        @Override
        public boolean m_5857_(ItemStack pStack) {
            // Same filter for the five handle parts.
            return pStack.m_150930_(LeftBehindItems.FRAGMENT_AXE_HANDLE.get())
                    || pStack.m_150930_(LeftBehindItems.FRAGMENT_HOE_HANDLE.get())
                    || pStack.m_150930_(LeftBehindItems.FRAGMENT_PICKAXE_HANDLE.get())
                    || pStack.m_150930_(LeftBehindItems.FRAGMENT_SHOVEL_HANDLE.get())
                    || pStack.m_150930_(LeftBehindItems.FRAGMENT_SWORD_HANDLE.get());
        }
    }

    /** Output slot: consumes one of each input and hands out the forged tool. */
    public static class FragmentForgeResultSlot extends Slot {
        /**
         * The shared input container, read to resolve the tool type and to consume parts.
         */
        private final SimpleContainer input;
        private final Player player;

        public FragmentForgeResultSlot(Player player, SimpleContainer input, Container output, int index, int x, int y) {
            super(output, index, x, y);
            this.input = input;
            this.player = player;
        }

        @Override
        public boolean m_5857_(ItemStack pStack) {
            return false; // Output-only
        }

        /**
         * The type is resolved before consuming, because removing one item from single-item stacks
         * would empty them and resolveType would then see NONE.
         */
        @Override
        public void m_142406_(Player pPlayer, ItemStack pStack) {
            // Determine which tool is represented by the inputs (before consuming)
            var type = FragmentForgeMenu.resolveType(this.input.m_8020_(0), this.input.m_8020_(1), this.input.m_8020_(2));

            // Consume inputs
            for (int i = 0; i < this.input.m_6643_(); ++i) {
                ItemStack in = this.input.m_8020_(i);
                // Removes one item from each non-empty slot; each removal notifies the menu's
                // listener, which recomputes or clears the preview.
                if (!in.m_41619_()) this.input.m_7407_(i, 1);
            }

            // Craft sound
            if (!pPlayer.m_9236_().f_46443_) {
                // Pitch varies randomly from 0.8 to 1.2; the null player argument plays the sound
                // to nearby players including the one taking the result.
                pPlayer.m_9236_().m_5594_(
                        null, pPlayer.m_20183_(),
                        LeftBehindSounds.FRAGMENT_FORGE_CRAFTING.get(),
                        SoundSource.BLOCKS, 1.0F, 0.8F + pPlayer.m_9236_().f_46441_.m_188501_() * 0.4F
                );
            }

            // Create/reuse the concrete fragment tool and give it to the player instead of the preview stack
            if (!pPlayer.m_9236_().f_46443_ && type != FragmentForgeRng.ToolType.NONE) {
                // The tool given comes from FragmentForgeRng rather than from the preview, so the
                // preview stack passed in is shrunk by one, which empties a single-item preview.
                ItemStack finalTool = FragmentForgeRng.getOrCreatePending(pPlayer, type);
                pStack.m_41774_(1);
                // If the inventory cannot take the tool, it is dropped at the player.
                if (!pPlayer.m_36356_(finalTool)) pPlayer.m_36176_(finalTool, false);
                // Advanced only after the tool is handed out, for the same type resolved before
                // the inputs were consumed.
                FragmentForgeRng.advance(this.player, type);
            }

            super.m_142406_(pPlayer, pStack);
        }
    }

    @Override
    public void m_6877_(Player pPlayer) {
        super.m_6877_(pPlayer);
        // Server only: each input is removed from the container and put back into the player
        // inventory, or dropped when it does not fit; the output preview is not returned.
        if (!pPlayer.m_9236_().f_46443_) {
            for (int i = 0; i < this.input.m_6643_(); ++i) {
                ItemStack stack = this.input.m_8016_(i);
                if (!stack.m_41619_() && !pPlayer.m_150109_().m_36054_(stack)) {
                    pPlayer.m_36176_(stack, false);
                }
            }
        }
    }

    /** Guesses the tool type from any single matching input stack. */
    public FragmentForgeRng.ToolType getHintedToolType() {
        // Unlike resolveType, a single matching part is enough and checks run sword, axe, pickaxe,
        // shovel, hoe in that order; e.g. an axe head with a sword handle reports SWORD because
        // the sword check comes first.
        ItemStack handle = input.m_8020_(0);
        ItemStack connector = input.m_8020_(1);
        ItemStack head = input.m_8020_(2);

        if (handle.m_150930_(LeftBehindItems.FRAGMENT_SWORD_HANDLE.get())
                || connector.m_150930_(LeftBehindItems.FRAGMENT_SWORD_JOINT.get())
                || head.m_150930_(LeftBehindItems.FRAGMENT_SWORD_BLADE.get())) {
            return FragmentForgeRng.ToolType.SWORD;
        }
        if (handle.m_150930_(LeftBehindItems.FRAGMENT_AXE_HANDLE.get())
                || connector.m_150930_(LeftBehindItems.FRAGMENT_AXE_JOINT.get())
                || head.m_150930_(LeftBehindItems.FRAGMENT_AXE_HEAD.get())) {
            return FragmentForgeRng.ToolType.AXE;
        }
        if (handle.m_150930_(LeftBehindItems.FRAGMENT_PICKAXE_HANDLE.get())
                || connector.m_150930_(LeftBehindItems.FRAGMENT_PICKAXE_JOINT.get())
                || head.m_150930_(LeftBehindItems.FRAGMENT_PICKAXE_HEAD.get())) {
            return FragmentForgeRng.ToolType.PICKAXE;
        }
        if (handle.m_150930_(LeftBehindItems.FRAGMENT_SHOVEL_HANDLE.get())
                || connector.m_150930_(LeftBehindItems.FRAGMENT_SHOVEL_JOINT.get())
                || head.m_150930_(LeftBehindItems.FRAGMENT_SHOVEL_HEAD.get())) {
            return FragmentForgeRng.ToolType.SHOVEL;
        }
        if (handle.m_150930_(LeftBehindItems.FRAGMENT_HOE_HANDLE.get())
                || connector.m_150930_(LeftBehindItems.FRAGMENT_HOE_JOINT.get())
                || head.m_150930_(LeftBehindItems.FRAGMENT_HOE_HEAD.get())) {
            return FragmentForgeRng.ToolType.HOE;
        }
        // Returned when no input is a known fragment part, including when all three slots are
        // empty.
        return FragmentForgeRng.ToolType.NONE;
    }
}
