// Stand-in for Minecraft 1.20.1's Style: only the colour.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Style {
    public static final Style f_131099_ = new Style(null);
    private final TextColor color;

    private Style(TextColor color) { this.color = color; }

    public TextColor m_131135_() { return color; }
    public Style m_178520_(int rgb) { return new Style(new TextColor(rgb)); }
    /**
     * Bold and other non-colour formats are ignored here.
     */
    public Style m_131140_(ChatFormatting format) { return format.m_126665_() != null ? m_178520_(format.m_126665_()) : this; }
}
