// Stand-in for Minecraft 1.20.1's ServerPlayer: a player of one server level with a permission level, whose menus
// open on the client too.
package net.minecraft.server.level;

import java.util.OptionalInt;
import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.MenuProvider;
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
    // With no network, the client's part of the game's open and close packets runs here in the same process.
    @Override
    public OptionalInt m_5893_(@Nullable MenuProvider provider) {
        OptionalInt id = super.m_5893_(provider);
        if (id.isPresent()) {
            Minecraft minecraft = Minecraft.m_91087_();
            MenuScreens.m_96201_(f_36096_.m_6772_(), minecraft, id.getAsInt(), provider.m_5446_());
            f_36096_.mirrorTo(minecraft.f_91074_.f_36096_);
        }
        return id;
    }

    @Override
    public void m_6915_() {
        super.m_6915_();
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91074_.m_6915_();
        minecraft.m_91152_(null);
    }

    public CommandSourceStack m_20203_() { return new CommandSourceStack(level.m_7654_(), this, name, permissionLevel); }
}
