// Stand-in for Minecraft 1.20.1's Component: literal and translatable text with a style and siblings.
package net.minecraft.network.chat;

public interface Component extends FormattedText {
    Style m_7383_();

    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null); }
    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key); }
    static MutableComponent m_237119_() { return m_237113_(""); }
}
