// Stand-in for Minecraft 1.20.1's BlockStateProperties: the properties the leftbehind mod uses.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    public static final BooleanProperty f_61362_ = BooleanProperty.m_61465_("waterlogged");
    public static final DirectionProperty f_61374_ = DirectionProperty.m_156018_("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
}
