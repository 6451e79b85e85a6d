/*
 * Registers the mod's items under the leftbehind namespace through one deferred register and
 * builds two creative tabs to show them. Block items wrap blocks from LeftBehindBlocks. Fragment
 * parts, mystery fragments and the disc are registered directly. Each lost tool goes through
 * registerLostTool, which also appends it to LOST_TOOLS. When the main tab's contents are built,
 * buildContents walks LOST_TOOLS and calls addEnchantmentToStack to put each tool's built-in
 * enchantment on a fresh stack. Static fields initialize top to bottom, so LOST_TOOLS must exist
 * before the first registerLostTool call, and the per-family lists at the end can only name fields
 * declared above them.
 */
package com.jalrerio.leftbehind.items;

import com.jalrerio.leftbehind.LeftBehindSounds;
import com.jalrerio.leftbehind.ModTiers;
import com.jalrerio.leftbehind.blocks.LeftBehindBlocks;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LeftBehindItems {

    /**
     * Every RegistryObject below is only a handle until the register's items are actually
     * registered, and get() on it fails before then; that is why each item is built inside a
     * supplier rather than directly in the field initializer.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "leftbehind");

    // ================= БЛОКИ =================
    public static final RegistryObject<Item> FRAGMENT_FORGE_ITEM = ITEMS.register("fragment_forge", () -> new BlockItem(LeftBehindBlocks.FRAGMENT_FORGE.get(), new Item.Properties()));
    
    // ================= КРЕАТИВНЫЕ ВКЛАДКИ =================
    public static final ResourceKey<CreativeModeTab> LEFTBEHIND_TAB_KEY = ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation("leftbehind", "tab"));
	public static final ResourceKey<CreativeModeTab> FRAGMENTS_TAB_KEY = ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation("leftbehind", "fragments"));

    /**
     * These resolve their blocks lazily like the forge item. The main tab lists them in axe, hoe,
     * pickaxe, shovel, sword order rather than in this declaration order.
     */
    public static final RegistryObject<Item> SWORD_FRAGMENT_BLOCK_ITEM = ITEMS.register("sword_fragment_block", () -> new BlockItem(LeftBehindBlocks.SWORD_FRAGMENT_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> PICKAXE_FRAGMENT_BLOCK_ITEM = ITEMS.register("pickaxe_fragment_block", () -> new BlockItem(LeftBehindBlocks.PICKAXE_FRAGMENT_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> AXE_FRAGMENT_BLOCK_ITEM = ITEMS.register("axe_fragment_block", () -> new BlockItem(LeftBehindBlocks.AXE_FRAGMENT_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> SHOVEL_FRAGMENT_BLOCK_ITEM = ITEMS.register("shovel_fragment_block", () -> new BlockItem(LeftBehindBlocks.SHOVEL_FRAGMENT_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> HOE_FRAGMENT_BLOCK_ITEM = ITEMS.register("hoe_fragment_block", () -> new BlockItem(LeftBehindBlocks.HOE_FRAGMENT_BLOCK.get(), new Item.Properties()));

    // ================= РАСХОДНИКИ =================
    public static final RegistryObject<Item> FRAGMENT_AXE_HANDLE = ITEMS.register("fragment_axe_handle", () -> new Item(new Item.Properties().m_41487_(1)));
    /**
     * FRAGMENT_AXE_HEAD also supplies the icon of FRAGMENTS_TAB, so removing or renaming it
     * affects that tab as well.
     */
    public static final RegistryObject<Item> FRAGMENT_AXE_HEAD = ITEMS.register("fragment_axe_head", () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> FRAGMENT_AXE_JOINT = ITEMS.register("fragment_axe_joint", () -> new Item(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> FRAGMENT_HOE_HANDLE = ITEMS.register("fragment_hoe_handle", () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> FRAGMENT_HOE_HEAD = ITEMS.register("fragment_hoe_head", () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> FRAGMENT_HOE_JOINT = ITEMS.register("fragment_hoe_joint", () -> new Item(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> FRAGMENT_PICKAXE_HANDLE = ITEMS.register("fragment_pickaxe_handle", () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> FRAGMENT_PICKAXE_HEAD = ITEMS.register("fragment_pickaxe_head", () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> FRAGMENT_PICKAXE_JOINT = ITEMS.register("fragment_pickaxe_joint", () -> new Item(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> FRAGMENT_SHOVEL_HANDLE = ITEMS.register("fragment_shovel_handle", () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> FRAGMENT_SHOVEL_HEAD = ITEMS.register("fragment_shovel_head", () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> FRAGMENT_SHOVEL_JOINT = ITEMS.register("fragment_shovel_joint", () -> new Item(new Item.Properties().m_41487_(1)));

    /**
     * Swords use a blade where the other tools use a head; buildFragmentsContents lists blade,
     * handle, joint in that order.
     */
    public static final RegistryObject<Item> FRAGMENT_SWORD_BLADE = ITEMS.register("fragment_sword_blade", () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> FRAGMENT_SWORD_HANDLE = ITEMS.register("fragment_sword_handle", () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> FRAGMENT_SWORD_JOINT = ITEMS.register("fragment_sword_joint", () -> new Item(new Item.Properties().m_41487_(1)));

    // ================= ПОТЕРЯННЫЕ КЛАССИЧЕСКИЕ ИНСТРУМЕНТЫ (23 ШТУКИ) =================
	
    public static final List<RegistryObject<Item>> LOST_TOOLS = new ArrayList<>();
	
    /**
     * Registers under the name prefixed with lost_ and appends the handle to LOST_TOOLS in call
     * order; for example, "sword_looting" is registered as lost_sword_looting. LOST_TOOLS is
     * reached through this method rather than by a forward reference, so the compiler would accept
     * moving its declaration below the tool fields, but the first call would then hit a null list
     * at class load.
     */
    private static RegistryObject<Item> registerLostTool(String name, Supplier<Item> supplier) {
        RegistryObject<Item> obj = ITEMS.register("lost_" + name, supplier);
        LOST_TOOLS.add(obj);
        return obj;
    }
	
    // Кирки (-2.8 скорости)
    public static final RegistryObject<Item> LOST_PICKAXE_EFFICIENCY = registerLostTool("pickaxe_efficiency", () -> new LostPickaxeItem(ModTiers.LOST_TOOL, 5, -2.8F, new Item.Properties(), net.minecraft.world.item.enchantment.Enchantments.f_44984_, 6));
    /**
     * All lost tools share ModTiers.LOST_TOOL. Within a family, only the enchantment constant and
     * its level change. Each pair must match the fallback table in addEnchantmentToStack; for
     * example, every UNBREAKING variant pairs f_44986_ with 4 in both places.
     */
    public static final RegistryObject<Item> LOST_PICKAXE_UNBREAKING = registerLostTool("pickaxe_unbreaking", () -> new LostPickaxeItem(ModTiers.LOST_TOOL, 5, -2.8F, new Item.Properties(), net.minecraft.world.item.enchantment.Enchantments.f_44986_, 4));
    public static final RegistryObject<Item> LOST_PICKAXE_FORTUNE = registerLostTool("pickaxe_fortune", () -> new LostPickaxeItem(ModTiers.LOST_TOOL, 5, -2.8F, new Item.Properties(), net.minecraft.world.item.enchantment.Enchantments.f_44987_, 4));

    // Топоры (-2.9 скорости)
    public static final RegistryObject<Item> LOST_AXE_SHARPNESS = registerLostTool("axe_sharpness", () -> new LostAxeItem(ModTiers.LOST_TOOL, 10.0F, -2.9F, new Item.Properties(), net.minecraft.world.item.enchantment.Enchantments.f_44977_, 6));
    /**
     * LostAxeItem takes its damage modifier as a float because it forwards it straight to AxeItem,
     * unlike the int 5 given to LostPickaxeItem above.
     */
    public static final RegistryObject<Item> LOST_AXE_SMITE = registerLostTool("axe_smite", () -> new LostAxeItem(ModTiers.LOST_TOOL, 10.0F, -2.9F, new Item.Properties(), net.minecraft.world.item.enchantment.Enchantments.f_44978_, 6));
    public static final RegistryObject<Item> LOST_AXE_BANE_OF_ARTHROPODS = registerLostTool("axe_bane_of_arthropods", () -> new LostAxeItem(ModTiers.LOST_TOOL, 10.0F, -2.9F, new Item.Properties(), net.minecraft.world.item.enchantment.Enchantments.f_44979_, 6));
    public static final RegistryObject<Item> LOST_AXE_EFFICIENCY = registerLostTool("axe_efficiency", () -> new LostAxeItem(ModTiers.LOST_TOOL, 10.0F, -2.9F, new Item.Properties(), net.minecraft.world.item.enchantment.Enchantments.f_44984_, 6));
    public static final RegistryObject<Item> LOST_AXE_UNBREAKING = registerLostTool("axe_unbreaking", () -> new LostAxeItem(ModTiers.LOST_TOOL, 10.0F, -2.9F, new Item.Properties(), net.minecraft.world.item.enchantment.Enchantments.f_44986_, 4));
    public static final RegistryObject<Item> LOST_AXE_FORTUNE = registerLostTool("axe_fortune", () -> new LostAxeItem(ModTiers.LOST_TOOL, 10.0F, -2.9F, new Item.Properties(), net.minecraft.world.item.enchantment.Enchantments.f_44987_, 4));

    // Лопаты (-3.0 скорости)
    public static final RegistryObject<Item> LOST_SHOVEL_EFFICIENCY = registerLostTool("shovel_efficiency", () -> new LostShovelItem(ModTiers.LOST_TOOL, 5.5F, -3.0F, new Item.Properties(), net.minecraft.world.item.enchantment.Enchantments.f_44984_, 6));
    public static final RegistryObject<Item> LOST_SHOVEL_UNBREAKING = registerLostTool("shovel_unbreaking", () -> new LostShovelItem(ModTiers.LOST_TOOL, 5.5F, -3.0F, new Item.Properties(), net.minecraft.world.item.enchantment.Enchantments.f_44986_, 4));
    public static final RegistryObject<Item> LOST_SHOVEL_FORTUNE = registerLostTool("shovel_fortune", () -> new LostShovelItem(ModTiers.LOST_TOOL, 5.5F, -3.0F, new Item.Properties(), net.minecraft.world.item.enchantment.Enchantments.f_44987_, 4));

    // Мечи (-2.2 скорости)
    public static final RegistryObject<Item> LOST_SWORD_SHARPNESS = registerLostTool("sword_sharpness", () -> new LostSwordItem(ModTiers.LOST_TOOL, 8, -2.2F, new Item.Properties(), net.minecraft.world.item.enchantment.Enchantments.f_44977_, 6));
    /**
     * Swords have the most variants, eight. They are the only family with the knockback, fire
     * aspect, looting and sweeping variants, and LOST_SWORDS at the end has to be kept in step
     * with them by hand.
     */
    public static final RegistryObject<Item> LOST_SWORD_SMITE = registerLostTool("sword_smite", () -> new LostSwordItem(ModTiers.LOST_TOOL, 8, -2.2F, new Item.Properties(), net.minecraft.world.item.enchantment.Enchantments.f_44978_, 6));
    public static final RegistryObject<Item> LOST_SWORD_BANE_OF_ARTHROPODS = registerLostTool("sword_bane_of_arthropods", () -> new LostSwordItem(ModTiers.LOST_TOOL, 8, -2.2F, new Item.Properties(), net.minecraft.world.item.enchantment.Enchantments.f_44979_, 6));
    public static final RegistryObject<Item> LOST_SWORD_KNOCKBACK = registerLostTool("sword_knockback", () -> new LostSwordItem(ModTiers.LOST_TOOL, 8, -2.2F, new Item.Properties(), net.minecraft.world.item.enchantment.Enchantments.f_44980_, 3));
    public static final RegistryObject<Item> LOST_SWORD_FIRE_ASPECT = registerLostTool("sword_fire_aspect", () -> new LostSwordItem(ModTiers.LOST_TOOL, 8, -2.2F, new Item.Properties(), net.minecraft.world.item.enchantment.Enchantments.f_44981_, 3));
    public static final RegistryObject<Item> LOST_SWORD_LOOTING = registerLostTool("sword_looting", () -> new LostSwordItem(ModTiers.LOST_TOOL, 8, -2.2F, new Item.Properties(), net.minecraft.world.item.enchantment.Enchantments.f_44982_, 4));
    public static final RegistryObject<Item> LOST_SWORD_SWEEPING = registerLostTool("sword_sweeping", () -> new LostSwordItem(ModTiers.LOST_TOOL, 8, -2.2F, new Item.Properties(), net.minecraft.world.item.enchantment.Enchantments.f_44983_, 4));
    public static final RegistryObject<Item> LOST_SWORD_UNBREAKING = registerLostTool("sword_unbreaking", () -> new LostSwordItem(ModTiers.LOST_TOOL, 8, -2.2F, new Item.Properties(), net.minecraft.world.item.enchantment.Enchantments.f_44986_, 4));

    // Мотыги (0 скорости)
    public static final RegistryObject<Item> LOST_HOE_EFFICIENCY = registerLostTool("hoe_efficiency", () -> new LostHoeItem(ModTiers.LOST_TOOL, 2, 0.0F, new Item.Properties(), net.minecraft.world.item.enchantment.Enchantments.f_44984_, 6));
    public static final RegistryObject<Item> LOST_HOE_UNBREAKING = registerLostTool("hoe_unbreaking", () -> new LostHoeItem(ModTiers.LOST_TOOL, 2, 0.0F, new Item.Properties(), net.minecraft.world.item.enchantment.Enchantments.f_44986_, 4));
    public static final RegistryObject<Item> LOST_HOE_FORTUNE = registerLostTool("hoe_fortune", () -> new LostHoeItem(ModTiers.LOST_TOOL, 2, 0.0F, new Item.Properties(), net.minecraft.world.item.enchantment.Enchantments.f_44987_, 4));

    // ================= ПАРАЗИТНЫЕ УНИКАЛИ (Общие базовые предметы) =================
    public static final RegistryObject<Item> FRAGMENT_AXE = ITEMS.register("fragment_axe", () -> new MysteryFragmentItem(new Item.Properties().m_41487_(1)));
    /**
     * These five differ only in registry name. They are not in LOST_TOOLS, so the main tab never
     * shows them; they appear first in the fragments tab instead.
     */
    public static final RegistryObject<Item> FRAGMENT_PICKAXE = ITEMS.register("fragment_pickaxe", () -> new MysteryFragmentItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> FRAGMENT_SHOVEL = ITEMS.register("fragment_shovel", () -> new MysteryFragmentItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> FRAGMENT_SWORD = ITEMS.register("fragment_sword", () -> new MysteryFragmentItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> FRAGMENT_HOE = ITEMS.register("fragment_hoe", () -> new MysteryFragmentItem(new Item.Properties().m_41487_(1)));
	/**
	 * An anonymous RecordItem subclass. The constructor receives the
	 * LeftBehindSounds.SOLITARY_PATH handle itself, and the override below resolves it through
	 * get() each time it is called.
	 */
	public static final RegistryObject<Item> SOLITARY_PATH_DISC = ITEMS.register("music_disc_solitary_path", () -> new RecordItem(15, 
        LeftBehindSounds.SOLITARY_PATH, 
        new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 3760) {
        @Override
        public net.minecraft.sounds.SoundEvent m_43051_() {
            return LeftBehindSounds.SOLITARY_PATH.get();
        }
    });
    /**
     * The icon supplier and the contents lambda run only when the game asks for them, after
     * registration. The get() calls inside buildContents therefore succeed, but they would fail if
     * moved into this static initializer.
     */
    public static final CreativeModeTab LEFTBEHIND_TAB = CreativeModeTab.builder()
            .m_257941_(net.minecraft.network.chat.Component.m_237115_("itemGroup.leftbehind.tab"))
            .m_257737_(() -> new ItemStack(FRAGMENT_FORGE_ITEM.get()))
            .m_257501_((params, output) -> buildContents(output))
            .m_257652_();

    /**
     * withTabsBefore names the main tab only by LEFTBEHIND_TAB_KEY, not by the LEFTBEHIND_TAB
     * object, so the ordering takes effect only if the main tab is registered under
     * leftbehind:tab.
     */
    public static final CreativeModeTab FRAGMENTS_TAB = CreativeModeTab.builder()
            .m_257941_(net.minecraft.network.chat.Component.m_237115_("itemGroup.leftbehind.fragments"))
            .m_257737_(() -> new ItemStack(FRAGMENT_AXE_HEAD.get()))
            .m_257501_((params, output) -> buildFragmentsContents(output))
            .withTabsBefore(LEFTBEHIND_TAB_KEY) // Расположит её ПОСЛЕ основной вкладки
            .m_257652_();

    /**
     * Writes the tool's built-in enchantment onto a stack that the caller already created,
     * normally from the same tool. tool.get() needs the item to be registered, so this is meant
     * for tab building and later. An ILostTool supplies its own enchantment and level. Any other
     * item falls back to substring tests on the string from m_135815_ of its registry id. The
     * first matching test wins, and a string that matches none leaves the stack unchanged.
     */
    public static void addEnchantmentToStack(net.minecraft.world.item.ItemStack stack, net.minecraftforge.registries.RegistryObject<Item> tool) {
        Item item = tool.get();
        if (item instanceof com.jalrerio.leftbehind.items.ILostTool lt) {
            stack.m_41663_(lt.baseEnchant(), lt.baseLevel());
        } else {
            // Страховка для паразитов
            String name = tool.getId().m_135815_();
            // If that string is lost_axe_fortune, it fails the efficiency and unbreaking tests and
            // then matches fortune, giving f_44987_ at level 4. Because the tests run in order, a
            // string holding two keywords gets only the earlier one.
            if (name.contains("efficiency")) stack.m_41663_(net.minecraft.world.item.enchantment.Enchantments.f_44984_, 6);
            else if (name.contains("unbreaking")) stack.m_41663_(net.minecraft.world.item.enchantment.Enchantments.f_44986_, 4);
            else if (name.contains("fortune")) stack.m_41663_(net.minecraft.world.item.enchantment.Enchantments.f_44987_, 4);
            else if (name.contains("sharpness")) stack.m_41663_(net.minecraft.world.item.enchantment.Enchantments.f_44977_, 6);
            else if (name.contains("smite")) stack.m_41663_(net.minecraft.world.item.enchantment.Enchantments.f_44978_, 6);
            else if (name.contains("bane_of_arthropods")) stack.m_41663_(net.minecraft.world.item.enchantment.Enchantments.f_44979_, 6);
            else if (name.contains("knockback")) stack.m_41663_(net.minecraft.world.item.enchantment.Enchantments.f_44980_, 3);
            else if (name.contains("fire_aspect")) stack.m_41663_(net.minecraft.world.item.enchantment.Enchantments.f_44981_, 3);
            else if (name.contains("looting")) stack.m_41663_(net.minecraft.world.item.enchantment.Enchantments.f_44982_, 4);
            else if (name.contains("sweeping")) stack.m_41663_(net.minecraft.world.item.enchantment.Enchantments.f_44983_, 4);
        }
    }

    /**
     * Fills the main tab with the forge, the five fragment block items and the disc as default
     * stacks. Then every lost tool follows in LOST_TOOLS order: pickaxes, axes, shovels, swords,
     * hoes.
     */
    private static void buildContents(CreativeModeTab.Output output) {
        output.m_246326_(FRAGMENT_FORGE_ITEM.get());
        output.m_246326_(AXE_FRAGMENT_BLOCK_ITEM.get());
        output.m_246326_(HOE_FRAGMENT_BLOCK_ITEM.get());
        output.m_246326_(PICKAXE_FRAGMENT_BLOCK_ITEM.get());
        output.m_246326_(SHOVEL_FRAGMENT_BLOCK_ITEM.get());
        output.m_246326_(SWORD_FRAGMENT_BLOCK_ITEM.get());
        output.m_246326_(SOLITARY_PATH_DISC.get());
        
        for (RegistryObject<Item> tool : LOST_TOOLS) {
            // Each tool needs its own stack because the enchantment is written onto that stack;
            // passing just the item, as done for the blocks, would leave no way to attach it.
            ItemStack stack = new ItemStack(tool.get());
            addEnchantmentToStack(stack, tool);
            output.m_246342_(stack);
        }
    }

    /**
     * Lists the five mystery fragments first, then the fifteen parts grouped by tool in axe, hoe,
     * pickaxe, shovel, sword order, all as default stacks with nothing added.
     */
    private static void buildFragmentsContents(CreativeModeTab.Output output) {
    output.m_246326_(FRAGMENT_AXE.get());
    output.m_246326_(FRAGMENT_PICKAXE.get());
    output.m_246326_(FRAGMENT_SHOVEL.get());
    output.m_246326_(FRAGMENT_SWORD.get());
    output.m_246326_(FRAGMENT_HOE.get());
    output.m_246326_(FRAGMENT_AXE_HANDLE.get());
    output.m_246326_(FRAGMENT_AXE_HEAD.get());
    output.m_246326_(FRAGMENT_AXE_JOINT.get());
    output.m_246326_(FRAGMENT_HOE_HANDLE.get());
    output.m_246326_(FRAGMENT_HOE_HEAD.get());
    output.m_246326_(FRAGMENT_HOE_JOINT.get());
    output.m_246326_(FRAGMENT_PICKAXE_HANDLE.get());
    output.m_246326_(FRAGMENT_PICKAXE_HEAD.get());
    output.m_246326_(FRAGMENT_PICKAXE_JOINT.get());
    output.m_246326_(FRAGMENT_SHOVEL_HANDLE.get());
    output.m_246326_(FRAGMENT_SHOVEL_HEAD.get());
    output.m_246326_(FRAGMENT_SHOVEL_JOINT.get());
    output.m_246326_(FRAGMENT_SWORD_BLADE.get());
    output.m_246326_(FRAGMENT_SWORD_HANDLE.get());
    output.m_246326_(FRAGMENT_SWORD_JOINT.get());
    }

    /**
     * These per-family lists hold the same handles as LOST_TOOLS. They must stay below the fields
     * they name, since Java rejects a simple-name forward reference in a static initializer.
     * List.of also returns an unmodifiable list.
     */
    public static final List<RegistryObject<Item>> LOST_SWORDS = List.of(
        LOST_SWORD_SHARPNESS, LOST_SWORD_SMITE, LOST_SWORD_BANE_OF_ARTHROPODS,
        LOST_SWORD_KNOCKBACK, LOST_SWORD_FIRE_ASPECT, LOST_SWORD_LOOTING,
        LOST_SWORD_SWEEPING, LOST_SWORD_UNBREAKING
    );

    public static final List<RegistryObject<Item>> LOST_AXES = List.of(
        LOST_AXE_SHARPNESS, LOST_AXE_SMITE, LOST_AXE_BANE_OF_ARTHROPODS,
        LOST_AXE_EFFICIENCY, LOST_AXE_UNBREAKING, LOST_AXE_FORTUNE
    );

    public static final List<RegistryObject<Item>> LOST_PICKAXES = List.of(
        LOST_PICKAXE_EFFICIENCY, LOST_PICKAXE_UNBREAKING, LOST_PICKAXE_FORTUNE
    );

    public static final List<RegistryObject<Item>> LOST_SHOVELS = List.of(
        LOST_SHOVEL_EFFICIENCY, LOST_SHOVEL_UNBREAKING, LOST_SHOVEL_FORTUNE
    );

    /**
     * Across the five lists there are 23 handles, the same ones as LOST_TOOLS. LOST_TOOLS is
     * filled by registerLostTool, while these lists are written out by hand, so a new lost tool
     * has to be added to its family list too.
     */
    public static final List<RegistryObject<Item>> LOST_HOES = List.of(
        LOST_HOE_EFFICIENCY, LOST_HOE_UNBREAKING, LOST_HOE_FORTUNE
    );

}
