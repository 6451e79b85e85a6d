// Stand-in for Minecraft 1.20.1's ChatFormatting: the colours the leftbehind mod uses.
package net.minecraft;

public enum ChatFormatting {
    DARK_GREEN(0x00AA00), DARK_AQUA(0x00AAAA), GRAY(0xAAAAAA), RED(0xFF5555), AQUA(0x55FFFF), YELLOW(0xFFFF55), LIGHT_PURPLE(0xFF55FF);

    private final Integer color;

    ChatFormatting(Integer color) { this.color = color; }

    public Integer m_126665_() { return color; }
}
