// Stand-in for Minecraft 1.20.1's RenderType: a named type over one texture.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
    public static RenderType m_234335_(ResourceLocation texture, boolean outline) { return new RenderType("entity_translucent_emissive", texture); }
    public static RenderType m_110470_(ResourceLocation texture) { return new RenderType("entity_translucent_cull", texture); }
}
