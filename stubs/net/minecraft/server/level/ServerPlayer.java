// Stand-in for Minecraft 1.20.1's ServerPlayer: a player of one server level with a permission level.
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final ServerLevel level;
    private final String name;
    private final int permissionLevel;

    public ServerPlayer(ServerLevel level, String name, int permissionLevel) {
        super(level);
        this.level = level;
        this.name = name;
        this.permissionLevel = permissionLevel;
    }

    public ServerLevel m_284548_() { return level; }
    public CommandSourceStack m_20203_() { return new CommandSourceStack(level.m_7654_(), this, name, permissionLevel); }
}
