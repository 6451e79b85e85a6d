/*
 * Item that hides its own stats. Its name and tooltip show red question marks in place of any
 * values, and while it is held in the main hand it supplies no attribute modifiers at all. Every
 * other slot keeps the parent item's modifiers.
 */
package com.jalrerio.leftbehind.items;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class MysteryFragmentItem extends Item {
    public MysteryFragmentItem(Properties properties) {
        super(properties);
    }

    /**
     * Returns the same red "?" for every stack; the stack's data is never read.
     */
    @Override
    public Component m_7626_(ItemStack stack) {
        return Component.m_237113_("?").m_130940_(ChatFormatting.RED);
    }

    /**
     * Appends five lines to whatever tooltip already holds: a red "???", an empty spacer, a gray
     * heading, then two rows that join a red " ? " to a dark green label; level may be null and is
     * never read.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("???").m_130940_(ChatFormatting.RED));
        tooltip.add(Component.m_237113_(""));
        tooltip.add(Component.m_237113_("When in Main Hand:").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_(" ? ").m_130940_(ChatFormatting.RED).m_7220_(Component.m_237113_("Attack Damage").m_130940_(ChatFormatting.DARK_GREEN)));
        tooltip.add(Component.m_237113_(" ? ").m_130940_(ChatFormatting.RED).m_7220_(Component.m_237113_("Attack Speed").m_130940_(ChatFormatting.DARK_GREEN)));
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // The main hand gets an empty immutable multimap, so the attack rows in the tooltip are
        // backed by no modifier at all; other slots keep the parent's modifiers.
        if (slot == EquipmentSlot.MAINHAND) {
            return ImmutableMultimap.of();
        }
        return super.getAttributeModifiers(slot, stack);
    }
}
