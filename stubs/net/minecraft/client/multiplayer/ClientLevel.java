// Stand-in for Minecraft 1.20.1's ClientLevel: a client-side level.
package net.minecraft.client.multiplayer;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final RegistryAccess registryAccess = new RegistryAccess();

    public ClientLevel() { super(true, MIN_Y - 1); }

    @Override public RegistryAccess m_9598_() { return registryAccess; }
}
