// Stand-in for Minecraft 1.20.1's MinecraftServer: loot data, templates, registries, commands and one flat level.
package net.minecraft.server;

import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.loot.LootDataManager;

public class MinecraftServer {
    /**
     * The game's server has no such field; this value goes only to the one level's constructor.
     */
    public static final int FLAT_FLOOR_Y = -61;
    private final LootDataManager lootData = new LootDataManager();
    private final StructureTemplateManager templates = new StructureTemplateManager();
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final Commands commands = new Commands();
    private final ServerLevel overworld = new ServerLevel(this, FLAT_FLOOR_Y);

    public LootDataManager m_278653_() { return lootData; }
    public StructureTemplateManager m_236738_() { return templates; }
    public RegistryAccess m_206579_() { return registryAccess; }
    public Commands m_129892_() { return commands; }
    public ServerLevel m_129783_() { return overworld; }
}
