// Stand-in for Minecraft 1.20.1's ServerLevel: a flat server-side level of one server.
package net.minecraft.server.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final StructureManager structureManager = new StructureManager();

    public ServerLevel(MinecraftServer server, int floorY) {
        super(false, floorY);
        this.server = server;
    }

    @Override public MinecraftServer m_7654_() { return server; }
    @Override public RegistryAccess m_9598_() { return server.m_206579_(); }
    @Override public ServerLevel m_6018_() { return this; }
    public StructureTemplateManager m_215082_() { return server.m_236738_(); }
    public StructureManager m_215010_() { return structureManager; }
}
