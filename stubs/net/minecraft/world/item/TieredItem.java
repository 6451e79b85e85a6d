// Stand-in for Minecraft 1.20.1's TieredItem: durability from the tier, repaired with the tier's ingredient.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class TieredItem extends Item {
    private final Tier tier;
    private final Multimap<Attribute, AttributeModifier> modifiers;

    public TieredItem(Tier tier, float attackDamage, float attackSpeed, Properties properties) {
        // Unlike the game's defaultDurability, this replaces any durability already set in the
        // properties with the tier's uses.
        super(properties.m_41503_(tier.m_6609_()));
        this.tier = tier;
        this.modifiers = ImmutableMultimap.of(
                Attributes.f_22281_, new AttributeModifier("Tool modifier", attackDamage + tier.m_6631_(), AttributeModifier.Operation.ADDITION),
                Attributes.f_22283_, new AttributeModifier("Tool modifier", attackSpeed, AttributeModifier.Operation.ADDITION));
    }

    @Override public boolean m_6832_(ItemStack toRepair, ItemStack repair) { return tier.m_6282_().test(repair); }
    @Override public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND ? modifiers : super.m_7167_(slot); }
}
