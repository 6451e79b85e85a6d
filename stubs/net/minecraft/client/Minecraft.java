// Stand-in for Minecraft 1.20.1's Minecraft client: holds the client level, its player, the font and the open screen.
package net.minecraft.client;

import javax.annotation.Nullable;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel f_91073_ = new ClientLevel();
    public LocalPlayer f_91074_ = new LocalPlayer(f_91073_);
    public final Font f_91062_ = new Font();
    @Nullable public Screen f_91080_;

    public static Minecraft m_91087_() { return INSTANCE; }

    // The window is 854 by 480 at gui scale 2.
    public void m_91152_(@Nullable Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, 427, 240);
    }
}
