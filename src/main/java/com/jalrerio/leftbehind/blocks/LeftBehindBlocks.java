/*
 * Declares the block registry for the "leftbehind" namespace and queues six blocks on it. One is a
 * forge block built with strength-style properties of 2.5F passed through m_60978_. The other five
 * are fragment blocks that build their own properties. Each supplier runs only when Forge fires
 * block registration, so calling get() on a RegistryObject is valid only after that.
 */
package com.jalrerio.leftbehind.blocks;

import com.jalrerio.leftbehind.blocks.fragment_blocks.AxeFragmentBlock;
import com.jalrerio.leftbehind.blocks.fragment_blocks.HoeFragmentBlock;
import com.jalrerio.leftbehind.blocks.fragment_blocks.PickaxeFragmentBlock;
import com.jalrerio.leftbehind.blocks.fragment_blocks.ShovelFragmentBlock;
import com.jalrerio.leftbehind.blocks.fragment_blocks.SwordFragmentBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LeftBehindBlocks {
    /**
     * Queued entries take effect only once this register is attached to the mod event bus.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "leftbehind");

    public static final RegistryObject<Block> FRAGMENT_FORGE =
            BLOCKS.register("fragment_forge",
                    () -> new FragmentForgeBlock(BlockBehaviour.Properties.m_284310_()
                            .m_60978_(2.5F)));

    /**
     * These constructors take no arguments because each fragment class fixes its own properties
     * and its default facing. Every registry name here must stay unique within the namespace.
     */
    public static final RegistryObject<Block> SWORD_FRAGMENT_BLOCK = BLOCKS.register("sword_fragment_block", () -> new SwordFragmentBlock());
    public static final RegistryObject<Block> PICKAXE_FRAGMENT_BLOCK = BLOCKS.register("pickaxe_fragment_block", () -> new PickaxeFragmentBlock());
    public static final RegistryObject<Block> AXE_FRAGMENT_BLOCK = BLOCKS.register("axe_fragment_block", () -> new AxeFragmentBlock());
    public static final RegistryObject<Block> SHOVEL_FRAGMENT_BLOCK = BLOCKS.register("shovel_fragment_block", () -> new ShovelFragmentBlock());
    public static final RegistryObject<Block> HOE_FRAGMENT_BLOCK = BLOCKS.register("hoe_fragment_block", () -> new HoeFragmentBlock());
}
