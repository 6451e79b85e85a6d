/*
 * Holds a single tool tier; the constructor stores its values and each interface getter returns
 * one of them unchanged.
 */
package com.jalrerio.leftbehind;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * The tier all lost tools are built with. Lost tools refuse every repair, so the repair ingredient
 * is empty.
 */
public enum ModTiers implements Tier {
    /**
     * In constructor order the values are level 4, 2031 uses, speed 9.0, damage 4.0 and
     * enchantment value 15.
     */
    LOST_TOOL(4, 2031, 9.0F, 4.0F, 15);

    private final int level;
    private final int uses;
    private final float speed;
    private final float damage;
    private final int enchantmentValue;

    ModTiers(int level, int uses, float speed, float damage, int enchantmentValue) {
        this.level = level;
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
        this.enchantmentValue = enchantmentValue;
    }

    @Override
    public int m_6609_() {
        return this.uses;
    }

    @Override
    public float m_6624_() {
        return this.speed;
    }

    @Override
    public float m_6631_() {
        return this.damage;
    }

    @Override
    public int m_6604_() {
        return this.level;
    }

    @Override
    public int m_6601_() {
        return this.enchantmentValue;
    }

    @Override
    public Ingredient m_6282_() {
        return Ingredient.f_43901_;
    }
}
