// Stand-in for Minecraft 1.20.1's SignText: four lines, a colour and a glow flag, changed by copying.
package net.minecraft.world.level.block.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.DyeColor;

public class SignText {
    private final Component[] messages;
    private final DyeColor color;
    private final boolean glowing;

    public SignText() { this(new Component[] { Component.m_237113_(""), Component.m_237113_(""), Component.m_237113_(""), Component.m_237113_("") }, DyeColor.BLACK, false); }

    private SignText(Component[] messages, DyeColor color, boolean glowing) {
        this.messages = messages;
        this.color = color;
        this.glowing = glowing;
    }

    /**
     * Ignores filtered; the game keeps separate filtered lines.
     */
    public Component m_276945_(int line, boolean filtered) { return messages[line]; }
    public DyeColor m_276773_() { return color; }
    public boolean m_276983_() { return glowing; }

    public SignText m_276913_(int line, Component text) {
        Component[] copy = messages.clone();
        copy[line] = text;
        return new SignText(copy, color, glowing);
    }

    public SignText m_276901_(DyeColor c) { return new SignText(messages, c, glowing); }
    public SignText m_277132_(boolean glow) { return new SignText(messages, color, glow); }
}
