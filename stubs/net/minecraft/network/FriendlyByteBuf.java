// Stand-in for Minecraft 1.20.1's FriendlyByteBuf: no networking here, so it carries nothing.
package net.minecraft.network;

public class FriendlyByteBuf {}
