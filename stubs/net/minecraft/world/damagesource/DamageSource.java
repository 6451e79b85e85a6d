// Stand-in for Minecraft 1.20.1's DamageSource: the direct and causing entities.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String msgId;
    private final Entity direct;
    private final Entity causing;

    public DamageSource(String msgId, @Nullable Entity direct, @Nullable Entity causing) {
        this.msgId = msgId;
        this.direct = direct;
        this.causing = causing;
    }

    @Nullable public Entity m_7640_() { return direct; }
    @Nullable public Entity m_7639_() { return causing; }
    public String m_19385_() { return msgId; }
}
