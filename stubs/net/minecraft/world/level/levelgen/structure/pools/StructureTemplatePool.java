// Stand-in for Minecraft 1.20.1's StructureTemplatePool: only its Projection and the processors each one adds.
package net.minecraft.world.level.levelgen.structure.pools;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.List;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.templatesystem.GravityProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;

/**
 * Projection builds a new gravity-processor list on each m_210609_ call, while Minecraft keeps one
 * fixed list per constant.
 */
public class StructureTemplatePool {
    public enum Projection {
        RIGID("rigid"), TERRAIN_MATCHING("terrain_matching");

        public static final Codec<Projection> f_210595_ = Codec.STRING.comapFlatMap(name -> {
            for (Projection p : values()) if (p.name.equals(name)) return DataResult.success(p);
            return DataResult.error(() -> "Unknown projection " + name);
        }, p -> p.name);
        private final String name;

        Projection(String name) { this.name = name; }

        public List<StructureProcessor> m_210609_() { return this == RIGID ? List.of() : List.of(new GravityProcessor(Heightmap.Types.WORLD_SURFACE_WG, -1)); }
    }
}
