// Stand-in for Minecraft 1.20.1's TextColor.
package net.minecraft.network.chat;

public record TextColor(int m_131265_) {}
