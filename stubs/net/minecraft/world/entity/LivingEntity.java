// Stand-in for Minecraft 1.20.1's LivingEntity: attributes, health, hurt and death, ai step and travel.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private float health;
    private boolean dead;
    public int f_20916_;
    public int f_20919_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        DefaultAttributes.m_22297_(type).values().forEach((a, v) -> attributes.put(a, new AttributeInstance(v)));
        health = (float) m_21133_(Attributes.f_22276_);
    }

    /**
     * Only max health and movement speed here; the game's base set also has armour, armour
     * toughness and knockback resistance.
     */
    public static AttributeSupplier.Builder m_21183_() { return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22279_); }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }
    public double m_21133_(Attribute attribute) { return attributes.get(attribute).m_22135_(); }
    public float m_21223_() { return health; }
    public void m_21153_(float h) { health = Math.max(0.0F, Math.min(h, (float) m_21133_(Attributes.f_22276_))); }
    public boolean m_21224_() { return health <= 0.0F; }
    @Override public boolean m_6084_() { return super.m_6084_() && !m_21224_(); }
    public boolean m_6129_() { return true; }
    protected SoundEvent m_7515_() { return null; }
    protected SoundEvent m_7975_(DamageSource source) { return null; }
    protected SoundEvent m_5592_() { return null; }

    /**
     * Damage comes straight off health here, with no armour and no invulnerability window after a
     * hit, both of which the game applies.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source) || m_21224_()) return false;
        m_21153_(health - amount);
        f_20916_ = 10;
        if (m_21224_()) m_6667_(source);
        return true;
    }

    public void m_6667_(DamageSource cause) { dead = true; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        m_8107_();
        if (f_20916_ > 0) f_20916_--;
        if (dead && ++f_20919_ >= 20) m_146870_();
    }

    protected void m_6140_() {}

    public void m_8107_() {
        if (m_6109_()) m_6140_();
        m_7023_(Vec3.f_82478_);
    }

    public void m_7023_(Vec3 travelVector) {
        m_19920_((float) (m_21133_(Attributes.f_22279_) * 0.1D), travelVector);
        m_6478_(MoverType.SELF, m_20184_());
        Vec3 d = m_20184_();
        double friction = m_20096_() ? 0.546D : 0.91D;
        m_20334_(d.f_82479_ * friction, m_20096_() ? 0.0D : (d.f_82480_ - 0.08D) * 0.98D, d.f_82481_ * friction);
    }
}
