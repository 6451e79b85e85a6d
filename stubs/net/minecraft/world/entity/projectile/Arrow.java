// Stand-in for Minecraft 1.20.1's Arrow. It implements the mod's ArrowAccessor, which is what applying the
// mod's mixin config makes of it.
package net.minecraft.world.entity.projectile;

import com.jalrerio.leftbehind.mixins.ArrowAccessor;
import java.util.HashSet;
import java.util.Set;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;

public class Arrow extends AbstractArrow implements ArrowAccessor {
    private Potion potion = Potions.f_43598_;
    private final Set<MobEffectInstance> effects = new HashSet<>();

    public Arrow(Level level, double x, double y, double z) {
        super(EntityType.ARROW, level);
        m_6034_(x, y, z);
    }

    public void setPotion(Potion potion) { this.potion = potion; }
    @Override public Potion getPotion() { return potion; }
    @Override public Set<MobEffectInstance> getCustomEffects() { return effects; }
}
