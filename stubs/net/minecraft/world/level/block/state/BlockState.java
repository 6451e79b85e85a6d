// Stand-in for Minecraft 1.20.1's BlockState: a block with property values.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block m_60734_() { return block; }
    public boolean m_60713_(Block other) { return block == other; }
    public boolean m_60795_() { return block == Blocks.f_50016_; }
    public boolean m_61138_(Property<?> property) { return values.containsKey(property); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        if (!property.m_6908_().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value);
        // Builds a new state on every call, where the game hands back one shared instance per
        // combination, so states here must be compared with equals rather than by identity.
        Map<Property<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
        copy.put(property, value);
        return new BlockState(block, copy);
    }

    public FluidState m_60819_() {
        // Works out water from LiquidBlock or waterlogged being true, where the game asks the
        // block for its fluid state.
        boolean water = block instanceof LiquidBlock || (m_61138_(BlockStateProperties.f_61362_) && m_61143_(BlockStateProperties.f_61362_));
        return water ? FluidState.WATER : FluidState.EMPTY;
    }

    public BlockState m_60717_(Rotation rotation) { return block.m_6843_(this, rotation); }

    public VoxelShape m_60808_(BlockGetter level, BlockPos pos) { return block.m_5940_(this, level, pos, CollisionContext.m_82749_()); }

    public List<ItemStack> m_287290_(LootParams.Builder builder) {
        ResourceLocation table = block.m_60589_();
        LootParams params = builder.m_287286_(LootContextParams.f_81461_, this).m_287235_();
        return params.m_287258_().m_7654_().m_278653_().getLootTable(table).m_287195_(params);
    }

    @Override public boolean equals(Object o) { return o instanceof BlockState s && s.block == block && s.values.equals(values); }
    @Override public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }
    @Override public String toString() { return block + values.toString(); }
}
