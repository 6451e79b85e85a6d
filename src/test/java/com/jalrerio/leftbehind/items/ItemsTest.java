/*
 * Tests the leftbehind items in five areas: what their creative tabs show and in what order; how a
 * lost tool treats its base enchantment, enchanting and repair; what anvil events do beside a lost
 * sword; how tooltips recolour an enchantment line; and what the mystery fragment, the music disc
 * and addEnchantmentToStack give. Static helpers build enchanted stacks, level-1 enchanted books
 * and a tab's display list, and each test checks the outcome through the public item, tab and
 * event APIs.
 */
package com.jalrerio.leftbehind.items;

import static com.jalrerio.leftbehind.items.LeftBehindItems.*;
import static net.minecraft.world.item.enchantment.Enchantments.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.common.CreativeModeTabRegistry;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ItemsTest {
    @BeforeAll
    static void boot() { StandInLauncher.boot(); }

    /**
     * Applies enchantment e through m_41663_ at exactly the level given, so a test can pass 6
     * where the tool's own level is meant and 5 where it is not.
     */
    private static ItemStack stack(RegistryObject<Item> item, Enchantment e, int level) {
        ItemStack s = new ItemStack(item.get());
        s.m_41663_(e, level);
        return s;
    }

    /**
     * The enchantment instance is always level 1, so a book differs from another book only in its
     * enchantment.
     */
    private static ItemStack book(Enchantment e) { return EnchantedBookItem.m_41161_(new EnchantmentInstance(e, 1)); }

    private static List<ItemStack> shown(CreativeModeTab tab) {
        // m_269498_ is called on every read, before getDisplayItems, so the list a test sees is
        // the one produced by that call with these parameters.
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(true));
        return tab.getDisplayItems();
    }

    @SafeVarargs
    private static List<Item> items(RegistryObject<Item>... objects) { return Stream.of(objects).map(RegistryObject::get).toList(); }

    @Test
    void creativeTabsListTheirItemsInOrder() {
        // The expected order is these seven items first, then every LOST_TOOLS entry in list
        // order.
        List<Item> main = new ArrayList<>(items(FRAGMENT_FORGE_ITEM, AXE_FRAGMENT_BLOCK_ITEM, HOE_FRAGMENT_BLOCK_ITEM,
                PICKAXE_FRAGMENT_BLOCK_ITEM, SHOVEL_FRAGMENT_BLOCK_ITEM, SWORD_FRAGMENT_BLOCK_ITEM, SOLITARY_PATH_DISC));
        LOST_TOOLS.forEach(t -> main.add(t.get()));
        List<ItemStack> stacks = shown(LEFTBEHIND_TAB);
        // A size of 30 pins LOST_TOOLS at 30 - 7 = 23 entries, which the subList below relies on.
        assertEquals(30, main.size());
        assertEquals(main, stacks.stream().map(ItemStack::m_41720_).toList());
        // Indexes 7 to 29 are the lost tools. Comparing whole maps means a shown tool with any
        // extra enchantment, or with the base one at another level, fails.
        for (ItemStack s : stacks.subList(7, 30)) {
            ILostTool tool = (ILostTool) s.m_41720_();
            assertEquals(Map.of(tool.baseEnchant(), tool.baseLevel()), EnchantmentHelper.m_44831_(s));
        }
        // The offset 7 skips the fixed items: if LOST_SWORD_KNOCKBACK were at LOST_TOOLS position
        // 4, its stack would be at index 11, and it must carry f_44980_ at level 3 and nothing
        // else.
        assertEquals(Map.of(f_44980_, 3), EnchantmentHelper.m_44831_(stacks.get(7 + LOST_TOOLS.indexOf(LOST_SWORD_KNOCKBACK))));
        assertEquals(items(FRAGMENT_AXE, FRAGMENT_PICKAXE, FRAGMENT_SHOVEL, FRAGMENT_SWORD, FRAGMENT_HOE,
                FRAGMENT_AXE_HANDLE, FRAGMENT_AXE_HEAD, FRAGMENT_AXE_JOINT, FRAGMENT_HOE_HANDLE, FRAGMENT_HOE_HEAD, FRAGMENT_HOE_JOINT,
                FRAGMENT_PICKAXE_HANDLE, FRAGMENT_PICKAXE_HEAD, FRAGMENT_PICKAXE_JOINT, FRAGMENT_SHOVEL_HANDLE, FRAGMENT_SHOVEL_HEAD,
                FRAGMENT_SHOVEL_JOINT, FRAGMENT_SWORD_BLADE, FRAGMENT_SWORD_HANDLE, FRAGMENT_SWORD_JOINT),
                shown(FRAGMENTS_TAB).stream().map(ItemStack::m_41720_).toList());
        List<CreativeModeTab> tabs = CreativeModeTabRegistry.getSortedCreativeModeTabs();
        // Only the relative order of the two tabs in the sorted list is checked, not their
        // absolute positions.
        assertTrue(tabs.indexOf(LEFTBEHIND_TAB) < tabs.indexOf(FRAGMENTS_TAB));
    }

    @Test
    void lostToolKeepsItsBaseEnchantmentAndRefusesRepair() {
        Item pick = LOST_PICKAXE_EFFICIENCY.get();
        ItemStack s = stack(LOST_PICKAXE_EFFICIENCY, f_44984_, 6);
        assertFalse(pick.m_5812_(s));
        assertFalse(pick.m_5812_(new ItemStack(pick)));
        // The enchanting table turns down the tool's own f_44984_ but still accepts other
        // enchantments such as f_44987_.
        assertFalse(pick.canApplyAtEnchantingTable(s, f_44984_));
        assertTrue(pick.canApplyAtEnchantingTable(s, f_44987_));
        // Even another copy of the same lost pickaxe is refused by m_6832_, and isRepairable is
        // false as well.
        assertFalse(pick.m_6832_(s, new ItemStack(pick)));
        assertFalse(pick.isRepairable(s));
        // Books follow the same rule as the table: a book of the base enchantment is refused,
        // while one of f_44986_ is accepted.
        assertFalse(pick.isBookEnchantable(s, book(f_44984_)));
        assertTrue(pick.isBookEnchantable(s, book(f_44986_)));
    }

    /**
     * Posts an AnvilUpdateEvent with cost 5 on the Forge bus, so every handler registered there
     * sees it, and returns it so the test can read its cancel flag, output and cost.
     */
    private static AnvilUpdateEvent anvil(ItemStack left, ItemStack right) {
        AnvilUpdateEvent e = new AnvilUpdateEvent(left, right, 5);
        MinecraftForge.EVENT_BUS.post(e);
        return e;
    }

    @Test
    void anvilRefusesAllButBooksBesideALostTool() {
        ItemStack sword = stack(LOST_SWORD_SHARPNESS, f_44977_, 6);
        // Any f_42398_ stack beside the lost sword cancels the event.
        assertTrue(anvil(sword, new ItemStack(Items.f_42398_)).isCanceled());
        AnvilUpdateEvent withBook = anvil(sword, book(f_44986_));
        assertFalse(withBook.isCanceled());
        // With a book the event goes through untouched: it is not cancelled, the output still
        // passes m_41619_ and the cost stays at the 5 it was posted with.
        assertTrue(withBook.getOutput().m_41619_());
        assertEquals(5, withBook.getCost());
        // A second, identical lost sword is refused like any other non-book item.
        AnvilUpdateEvent withBase = anvil(sword, stack(LOST_SWORD_SHARPNESS, f_44977_, 6));
        assertTrue(withBase.isCanceled());
        assertTrue(withBase.getOutput().m_41619_());
    }

    @Test
    void tooltipRecoloursEnchantmentLinesAboveMaxLevel() {
        // Level 6 must come back as a new line coloured 0xFF00AAAA, while level 5 must come back
        // as the very same Component object, so only the level-6 line is recoloured.
        for (int level : new int[] {6, 5}) {
            ItemStack s = stack(LOST_PICKAXE_EFFICIENCY, f_44984_, level);
            List<Component> lines = s.m_41651_(null, TooltipFlag.f_256752_);
            var gathered = ForgeHooksClient.gatherTooltipComponents(s, lines);
            String name = f_44984_.m_44700_(level).getString();
            // Finds the raw line whose text equals f_44984_'s display name for this level; the
            // gathered list is then read at the same index, which assumes the gathering keeps line
            // order.
            int i = lines.stream().map(Component::getString).toList().indexOf(name);
            // orElseThrow fails the test if the gathered entry at that index is not a text
            // Component on the left side.
            Component line = (Component) gathered.get(i).left().orElseThrow();
            assertEquals(name, line.getString());
            if (level == 6) assertEquals(0xFF00AAAA, line.m_7383_().m_131135_().m_131265_());
            else assertSame(lines.get(i), line);
        }
    }

    @Test
    void mysteryFragmentHidesNameStatsAndModifiers() {
        ItemStack s = new ItemStack(FRAGMENT_SWORD.get());
        Component name = s.m_41786_();
        // The name must read "?" and take RED's colour value.
        assertEquals("?", name.getString());
        assertEquals(ChatFormatting.RED.m_126665_(), name.m_7383_().m_131135_().m_131265_());
        List<Component> lines = new ArrayList<>();
        s.m_41720_().m_7373_(s, null, lines, TooltipFlag.f_256752_);
        // These five lines must match exactly and in order, blank line included.
        assertEquals(List.of("???", "", "When in Main Hand:", " ? Attack Damage", " ? Attack Speed"),
                lines.stream().map(Component::getString).toList());
        // The attack lines come from the tooltip text alone, because the item reports no main-hand
        // attribute modifiers.
        assertTrue(s.m_41720_().getAttributeModifiers(EquipmentSlot.MAINHAND, s).isEmpty());
    }

    @Test
    void musicDiscPlaysSolitaryPath() {
        RecordItem disc = (RecordItem) SOLITARY_PATH_DISC.get();
        // The disc's m_43051_ sound must be under the leftbehind namespace, with 15 from m_43049_
        // and a length of 3760 ticks.
        assertEquals("leftbehind:solitary_path", disc.m_43051_().m_11660_().toString());
        assertEquals(15, disc.m_43049_());
        assertEquals(3760, disc.getLengthInTicks());
        ItemStack s = new ItemStack(disc);
        assertEquals(Rarity.RARE, s.m_41791_());
        // Rarity RARE, and m_41741_ gives 1 for the stack.
        assertEquals(1, s.m_41741_());
    }

    @Test
    void nonLostToolWithoutEnchantmentWordStaysPlain() {
        ItemStack s = new ItemStack(FRAGMENT_AXE_HEAD.get());
        // addEnchantmentToStack is the statically imported LeftBehindItems helper; for
        // FRAGMENT_AXE_HEAD it must leave m_41793_ false.
        addEnchantmentToStack(s, FRAGMENT_AXE_HEAD);
        assertFalse(s.m_41793_());
    }

    @Test
    void secondEnchantmentOrOtherLevelIsNotOnlyTheBase() {
        ILostTool tool = (ILostTool) LOST_PICKAXE_EFFICIENCY.get();
        ItemStack s = stack(LOST_PICKAXE_EFFICIENCY, f_44984_, 6);
        // A second enchantment beside the level-6 base makes hasOnlyBaseEnchant false and m_5812_
        // true.
        s.m_41663_(f_44986_, 1);
        assertFalse(tool.hasOnlyBaseEnchant(s));
        assertTrue(LOST_PICKAXE_EFFICIENCY.get().m_5812_(s));
        // The same enchantment at level 5 on its own also fails hasOnlyBaseEnchant, so the check
        // does not pass on the enchantment alone at any level.
        assertFalse(tool.hasOnlyBaseEnchant(stack(LOST_PICKAXE_EFFICIENCY, f_44984_, 5)));
    }
}
