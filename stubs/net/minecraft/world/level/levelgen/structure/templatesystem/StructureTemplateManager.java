// Stand-in for Minecraft 1.20.1's StructureTemplateManager: templates by id.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;

public class StructureTemplateManager {
    private final Map<ResourceLocation, StructureTemplate> templates = new TreeMap<>();

    public void put(ResourceLocation id, StructureTemplate template) { templates.put(id, template); }
    public StructureTemplate m_230359_(ResourceLocation id) { return templates.computeIfAbsent(id, k -> new StructureTemplate()); }
    /**
     * Looks only in this map; Minecraft also tries to load the template from resources.
     */
    public Optional<StructureTemplate> m_230407_(ResourceLocation id) { return Optional.ofNullable(templates.get(id)); }
    public Stream<ResourceLocation> m_230355_() { return templates.keySet().stream(); }
}
