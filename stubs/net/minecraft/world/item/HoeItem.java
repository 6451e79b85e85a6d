// Stand-in for Minecraft 1.20.1's HoeItem: a tiered tool.
package net.minecraft.world.item;

public class HoeItem extends TieredItem {
    public HoeItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Properties properties) {
        super(tier, attackDamageModifier, attackSpeedModifier, properties);
    }
}
