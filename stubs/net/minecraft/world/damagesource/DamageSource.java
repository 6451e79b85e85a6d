// Stand-in for Minecraft 1.20.1's DamageSource: the entity that dealt the damage.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Entity direct;

    public DamageSource(@Nullable Entity direct) { this.direct = direct; }

    @Nullable public Entity m_7640_() { return direct; }
}
