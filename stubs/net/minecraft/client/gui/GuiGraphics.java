// Stand-in for Minecraft 1.20.1's GuiGraphics: records what is drawn and refuses a texture with no file under assets/.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        String path = "assets/" + texture.m_135827_() + "/" + texture.m_135815_();
        // Minecraft draws its missing-texture pattern rather than throwing.
        if (GuiGraphics.class.getClassLoader().getResource(path) == null) throw new IllegalStateException("Missing texture " + path);
        drawn.add("blit " + texture + " " + x + "," + y + " " + width + "x" + height);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        drawn.add("text " + text.getString() + " " + x + "," + y + " #" + Integer.toHexString(color));
        // Assumes six pixels per character instead of measuring the text with the font.
        return x + text.getString().length() * 6;
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) { drawn.add("fill " + x1 + "," + y1 + " " + x2 + "," + y2); }
}
