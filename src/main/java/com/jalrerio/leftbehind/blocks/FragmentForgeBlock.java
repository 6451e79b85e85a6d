/*
 * Opens the forge menu when the block is used. The level-flag branch only reports success. The
 * other branch hands the player a menu provider that builds the menu from its window id, the
 * player's inventory and a level access for this level and position, and then returns CONSUME.
 */
package com.jalrerio.leftbehind.blocks;

import com.jalrerio.leftbehind.gui.FragmentForgeMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Opens the Fragment Forge menu. The menu is bound to this block's position, so it stays valid only
 * near this block.
 */
public class FragmentForgeBlock extends Block {
    /**
     * Translation key for the screen title; the screen test expects it drawn as "Fragment Forge".
     */
    private static final Component TITLE = Component.m_237115_("container.leftbehind.fragment_forge");

    public FragmentForgeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // When the level flag is set, nothing opens and SUCCESS is returned. Only the other branch
        // creates the menu.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        // The lambda ignores its third argument and captures level and pos, so each menu holds the
        // position it was opened from. The tests show the menu turning invalid past a distance of
        // 8 from that block, or once the block is gone.
        player.m_5893_(new SimpleMenuProvider(
                (windowId, inventory, p) -> new FragmentForgeMenu(windowId, inventory, ContainerLevelAccess.m_39289_(level, pos)),
                TITLE));
        // CONSUME is the result the fragment block tests also expect from their own use action.
        return InteractionResult.CONSUME;
    }
}
