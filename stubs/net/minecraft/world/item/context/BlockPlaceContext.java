// Stand-in for Minecraft 1.20.1's BlockPlaceContext: a player placing a block against the face it clicked.
package net.minecraft.world.item.context;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext {
    private final Level level;
    private final Player player;
    private final ItemStack stack;
    private final BlockHitResult hit;

    public BlockPlaceContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        this.level = level;
        this.player = player;
        this.stack = stack;
        this.hit = hit;
    }

    public Level m_43725_() { return level; }
    public ItemStack m_43722_() { return stack; }
    /**
     * This is always the block beside the clicked face, while the game uses the clicked block
     * itself when it is replaceable.
     */
    public BlockPos m_8083_() { return hit.m_82425_().m_121945_(hit.m_82434_()); }
    public Direction m_8125_() { return player == null ? Direction.NORTH : player.m_6350_(); }
}
