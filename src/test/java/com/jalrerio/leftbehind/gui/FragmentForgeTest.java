/*
 * Tests the forge menu and screen, each test in a fresh level. open() sets the forge at POS, adds
 * a player 2 blocks toward +z and uses the block, so the player's open container becomes the forge
 * menu. Menu slots 0 to 2 hold the parts and slot 3 the result, followed by the main inventory and
 * the hotbar. The helpers move stacks in by clicking and read slots back, and the tests cover
 * forging with a stored roll, a full inventory, the screen's textures, mixed sets, shift-clicks,
 * closing and validity.
 */
package com.jalrerio.leftbehind.gui;

import static com.jalrerio.leftbehind.items.LeftBehindItems.*;
import static net.minecraft.world.inventory.ClickType.*;
import static org.junit.jupiter.api.Assertions.*;

import com.jalrerio.leftbehind.blocks.LeftBehindBlocks;
import com.jalrerio.leftbehind.items.ILostTool;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.StandInLauncher;
import org.junit.jupiter.api.Test;

class FragmentForgeTest {
    static final BlockPos POS = new BlockPos(0, -60, 0);
    ServerLevel level;

    /**
     * Stores the new level in the field, because the checks read its entities and sounds later.
     */
    ServerPlayer open(String name) {
        level = new ServerLevel(StandInLauncher.boot().server(), MinecraftServer.FLAT_FLOOR_Y);
        var state = LeftBehindBlocks.FRAGMENT_FORGE.get().m_49966_();
        level.m_7731_(POS, state, 3);
        ServerPlayer p = new ServerPlayer(level, name, 0);
        p.m_6034_(0.5, -59, 2.5);
        level.m_7967_(p);
        state.m_60734_().m_6227_(state, level, POS, p, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(POS), Direction.UP, POS, false));
        return p;
    }

    static void put(ServerPlayer p, int inv, Supplier<Item> item, int slot) {
        p.m_150109_().m_6836_(inv, new ItemStack(item.get()));
        // Maps an inventory index to its menu slot: hotbar 0..8 to 31..39 and main 9..35 to 4..30.
        // For example, inventory 9 is menu slot 4 and inventory 0 is slot 31. The first PICKUP
        // takes the stack, and the second places it in the target slot.
        p.f_36096_.m_150399_(inv < 9 ? inv + 31 : inv - 5, 0, PICKUP, p);
        p.f_36096_.m_150399_(slot, 0, PICKUP, p);
    }

    static void sword(ServerPlayer p) {
        // The handle goes to slot 2, the joint to 1 and the blade to 0, so all three sword part
        // slots are filled.
        put(p, 9, FRAGMENT_SWORD_HANDLE, 2);
        put(p, 10, FRAGMENT_SWORD_JOINT, 1);
        put(p, 11, FRAGMENT_SWORD_BLADE, 0);
    }

    /**
     * Reads menu slot contents through the menu's slot list rather than the inventory.
     */
    static ItemStack at(ServerPlayer p, int slot) { return p.f_36096_.f_38839_.get(slot).m_7993_(); }

    static long count(ServerPlayer p, Item item) { return p.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(item)).count(); }

    @Test
    void usingTheBlockOpensTheMenuBoundToIt() {
        ServerPlayer p = open("smith");
        FragmentForgeMenu m = assertInstanceOf(FragmentForgeMenu.class, p.f_36096_);
        assertTrue(m.m_6875_(p));
    }

    @Test
    void forgingGivesTheRolledLostSwordAndRollsAnother() {
        ServerPlayer p = open("forger");
        CompoundTag persisted = new CompoundTag(), rolls = new CompoundTag();
        // Seeds the store at PlayerPersisted / ff_rolls with next_sword set to 2, so forging must
        // give LOST_SWORDS index 2.
        rolls.m_128405_("next_sword", 2);
        persisted.m_128365_("ff_rolls", rolls);
        p.getPersistentData().m_128365_("PlayerPersisted", persisted);
        sword(p);
        // With all three parts in place, the result slot previews the generic FRAGMENT_SWORD
        // rather than the rolled tool.
        assertTrue(at(p, 3).m_150930_(FRAGMENT_SWORD.get()));
        // Clicking the result must give the rolled lost sword with exactly its base enchantment
        // and level. The m_142621_ stack must be empty, all four slots cleared, the crafting sound
        // played and a new roll stored.
        p.f_36096_.m_150399_(3, 0, PICKUP, p);
        Item lost = LOST_SWORDS.get(2).get();
        ILostTool lt = (ILostTool) lost;
        ItemStack tool = p.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(lost)).findFirst().orElseThrow();
        assertEquals(Map.of(lt.baseEnchant(), lt.baseLevel()), EnchantmentHelper.m_44831_(tool));
        assertTrue(p.f_36096_.m_142621_().m_41619_());
        for (int i = 0; i < 4; i++) assertTrue(at(p, i).m_41619_(), "slot " + i);
        assertTrue(level.sounds.stream().anyMatch(s -> s.event().m_11660_().toString().equals("leftbehind:fragment_forge_crafting_sound")));
        CompoundTag stored = p.getPersistentData().m_128469_("PlayerPersisted").m_128469_("ff_rolls");
        assertTrue(stored.m_128441_("next_sword"));
        // The check only requires the new roll to differ from 2, so any other index passes.
        assertNotEquals(2, stored.m_128451_("next_sword"));
    }

    @Test
    void forgingWithAFullInventoryDropsTheTool() {
        ServerPlayer p = open("burdened");
        sword(p);
        // Filling all 36 inventory slots with 64-stacks leaves no room. The forged tool must then
        // appear as exactly one item entity, and the four slots must still be cleared.
        for (int i = 0; i < 36; i++) p.m_150109_().m_6836_(i, new ItemStack(Items.f_42398_, 64));
        p.f_36096_.m_150399_(3, 0, PICKUP, p);
        for (int i = 0; i < 4; i++) assertTrue(at(p, i).m_41619_(), "slot " + i);
        assertEquals(1, level.entities().stream().filter(e -> e instanceof ItemEntity i && i.m_32055_().m_41720_() instanceof ILostTool).count());
    }

    @Test
    void usingTheBlockOpensTheScreenDrawingTheHintedOrCyclingTexture() {
        ServerPlayer p = open("viewer");
        var m = p.f_36096_;
        var mc = Minecraft.m_91087_();
        // The client screen opens along with the server menu, but its menu must be a different
        // object from the player's container.
        FragmentForgeScreen screen = assertInstanceOf(FragmentForgeScreen.class, mc.f_91080_);
        assertNotSame(m, screen.m_6262_());
        put(p, 9, FRAGMENT_SWORD_HANDLE, 2);
        // At time 130, with a handle in slot 2, the sword texture is drawn at 125,37. The title is
        // drawn at 8,6, and another label at 8,72.
        mc.f_91073_.m_46746_(130);
        GuiGraphics g = new GuiGraphics();
        screen.m_88315_(g, 0, 0, 0);
        assertTrue(g.drawn.contains("blit leftbehind:textures/gui/fragment_forge_sword.png 125,37 176x166"), "" + g.drawn);
        assertTrue(g.drawn.contains("text Fragment Forge 8,6 #404040"));
        assertTrue(g.drawn.stream().anyMatch(s -> s.startsWith("text ") && s.endsWith(" 8,72 #404040")), "" + g.drawn);
        // After shift-moving the handle out, the drawn texture steps every 20 time units: hoe at
        // 130, then pickaxe, shovel, sword and axe at 210.
        m.m_150399_(2, 0, QUICK_MOVE, p);
        String[] cycle = {"hoe", "pickaxe", "shovel", "sword", "axe"};
        for (int i = 0; i < 5; i++) {
            mc.f_91073_.m_46746_(130 + 20 * i);
            screen.m_88315_(g = new GuiGraphics(), 0, 0, 0);
            assertTrue(g.drawn.contains("blit leftbehind:textures/gui/fragment_forge_" + cycle[i] + ".png 125,37 176x166"), "" + g.drawn);
        }
        // Closing the container on the player must also clear the client's current screen.
        p.m_6915_();
        assertNull(mc.f_91080_);
    }

    @Test
    void incompleteOrMixedSetsGiveNoPreview() {
        ServerPlayer p = open("mixer");
        sword(p);
        // Taking the joint from slot 1 empties the preview. Putting an axe joint there still gives
        // no preview, because the parts belong to different tools.
        p.f_36096_.m_150399_(1, 0, PICKUP, p);
        assertTrue(at(p, 3).m_41619_());
        put(p, 12, FRAGMENT_AXE_JOINT, 1);
        assertTrue(at(p, 1).m_150930_(FRAGMENT_AXE_JOINT.get()));
        assertTrue(at(p, 3).m_41619_());
    }

    @Test
    void shiftClickMovesPartsStacksAndTakesTheResult() {
        ServerPlayer p = open("shifter");
        var inv = p.m_150109_();
        var m = p.f_36096_;
        inv.m_6836_(9, new ItemStack(FRAGMENT_SWORD_HANDLE.get()));
        // Menu slot 4 is inventory 9, and a shift-click sends the sword handle to its own part
        // slot, 2.
        m.m_150399_(4, 0, QUICK_MOVE, p);
        assertTrue(at(p, 2).m_150930_(FRAGMENT_SWORD_HANDLE.get()) && inv.m_8020_(9).m_41619_());
        inv.m_6836_(10, new ItemStack(Items.f_42398_, 5));
        // A non-part stack from menu 5 (inventory 10) goes to inventory 0, and shift-clicking it
        // from menu 31 sends it to inventory 9. It never enters the forge slots.
        m.m_150399_(5, 0, QUICK_MOVE, p);
        assertEquals(5, inv.m_8020_(0).m_41613_());
        assertTrue(inv.m_8020_(10).m_41619_());
        m.m_150399_(31, 0, QUICK_MOVE, p);
        assertEquals(5, inv.m_8020_(9).m_41613_());
        assertTrue(inv.m_8020_(0).m_41619_());
        inv.m_6836_(11, new ItemStack(FRAGMENT_SWORD_JOINT.get()));
        inv.m_6836_(12, new ItemStack(FRAGMENT_SWORD_BLADE.get()));
        // Menu slots 6 and 7 are inventory 11 and 12. Shift-clicking them fills the joint and
        // blade slots, and shift-clicking slot 3 then forges.
        m.m_150399_(6, 0, QUICK_MOVE, p);
        m.m_150399_(7, 0, QUICK_MOVE, p);
        m.m_150399_(3, 0, QUICK_MOVE, p);
        for (int i = 0; i < 4; i++) assertTrue(at(p, i).m_41619_(), "slot " + i);
        // Exactly one lost sword of any roll reaches the inventory, and no FRAGMENT_SWORD does.
        assertEquals(1, LOST_SWORDS.stream().mapToLong(r -> count(p, r.get())).sum());
        assertEquals(0, count(p, FRAGMENT_SWORD.get()));
    }

    @Test
    void closingReturnsPartsOrDropsThemWhenFull() {
        ServerPlayer p = open("closer");
        sword(p);
        // Closing returns all three parts to the inventory. With a full inventory they are dropped
        // instead, as three item entities besides the filler.
        p.m_6915_();
        assertEquals(3, count(p, FRAGMENT_SWORD_HANDLE.get()) + count(p, FRAGMENT_SWORD_JOINT.get()) + count(p, FRAGMENT_SWORD_BLADE.get()));
        ServerPlayer q = open("hoarder");
        sword(q);
        for (int i = 0; i < 36; i++) q.m_150109_().m_6836_(i, new ItemStack(Items.f_42398_, 64));
        q.m_6915_();
        assertEquals(3, level.entities().stream().filter(e -> e instanceof ItemEntity i && !i.m_32055_().m_150930_(Items.f_42398_)).count());
    }

    @Test
    void menuInvalidFarFromOrWithoutTheBlock() {
        ServerPlayer p = open("walker");
        var m = p.f_36096_;
        // Measured from the forge centre (0.5, -59.5, 0.5), the player is valid at a distance of 8
        // and invalid at 8.1. Back at the start position, the menu is invalid once the block is
        // replaced.
        p.m_6034_(0.5, -59.5, 8.5);
        assertTrue(m.m_6875_(p));
        p.m_6034_(0.5, -59.5, 8.6);
        assertFalse(m.m_6875_(p));
        p.m_6034_(0.5, -59.5, 2.5);
        level.m_7731_(POS, Blocks.f_50016_.m_49966_(), 3);
        assertFalse(m.m_6875_(p));
    }
}
