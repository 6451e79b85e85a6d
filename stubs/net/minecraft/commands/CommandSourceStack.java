// Stand-in for Minecraft 1.20.1's CommandSourceStack: who runs a command, and the feedback it gets.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack implements SharedSuggestionProvider {
    private final MinecraftServer server;
    private final ServerPlayer player;
    private final String name;
    private final int permissionLevel;
    /**
     * Collects feedback as plain strings instead of sending it, and failures get a "[failure]"
     * prefix.
     */
    public final List<String> feedback = new ArrayList<>();

    public CommandSourceStack(MinecraftServer server, @Nullable ServerPlayer player, String name, int permissionLevel) {
        this.server = server;
        this.player = player;
        this.name = name;
        this.permissionLevel = permissionLevel;
    }

    public MinecraftServer m_81377_() { return server; }
    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }
    public boolean m_6761_(int level) { return permissionLevel >= level; }
    /**
     * allowLogging is ignored, so nothing is broadcast to operators.
     */
    public void m_288197_(Supplier<Component> message, boolean allowLogging) { feedback.add(message.get().getString()); }
    public void m_81352_(Component message) { feedback.add("[failure] " + message.getString()); }
}
