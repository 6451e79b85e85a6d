// Stand-in for Minecraft 1.20.1's Blocks: the vanilla blocks the leftbehind mod and its tests name.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    /**
     * Air is a plain Block here, not the game's AirBlock, and BlockState.m_60795_ tests for it by
     * identity.
     */
    public static final Block f_50016_ = register("air", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_50069_ = register("stone", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(1.5F)));
    public static final Block f_49990_ = register("water", new LiquidBlock(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_50141_ = register("glowstone", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(0.3F)));
    public static final Block f_50095_ = register("oak_sign", new StandingSignBlock(BlockBehaviour.Properties.m_284310_().m_60978_(1.0F)));
    public static final Block f_50322_ = register("anvil", new AnvilBlock(BlockBehaviour.Properties.m_284310_().m_60978_(5.0F)));
    public static final Block f_50033_ = register("cobweb", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(4.0F)));
    public static final Block f_50677_ = register("structure_block", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(-1.0F)));

    private static Block register(String name, Block block) {
        return Registry.of(Registries.f_256747_).register(new ResourceLocation(name), block);
    }
}
