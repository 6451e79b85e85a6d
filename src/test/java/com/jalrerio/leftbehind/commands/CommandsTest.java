/*
 * Runs the mod's debug commands on the booted server from player sources and reads back the
 * feedback strings each source collects. One test registers three one-block templates. It checks
 * that a permission-0 player and the spacings 4 and 101 are refused, then that each leftbehind
 * template is placed at its index times the spacing with a labelled sign beside it. Another test
 * adds two structure starts and checks which names are reported at three positions. The last test
 * checks that loot table and block suggestions filter by the typed text.
 */
package com.jalrerio.leftbehind.commands;

import static org.junit.jupiter.api.Assertions.*;

import com.jalrerio.leftbehind.LootTableDebugCommand;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.List;
import java.util.Map;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.SignText;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraftforge.fml.loading.StandInLauncher;
import org.junit.jupiter.api.Test;

class CommandsTest {
    static final MinecraftServer server = StandInLauncher.boot().server();

    /**
     * Creates a player with the given permission level at the block centre (0.5, -60, 0.5) and
     * adds it to the level.
     */
    static ServerPlayer player(ServerLevel level, int permission) {
        ServerPlayer p = new ServerPlayer(level, "cmd", permission);
        p.m_6034_(0.5, -60, 0.5);
        level.m_7967_(p);
        return p;
    }

    /**
     * Runs the text through the server's dispatcher with the player's source and returns that
     * source's feedback. Failures arrive prefixed with "[failure] ", and callers read the first
     * entry.
     */
    static List<String> run(ServerPlayer p, String command) {
        CommandSourceStack src = p.m_20203_();
        server.m_129892_().m_230957_(src, command);
        return src.feedback;
    }

    @Test
    void placeAllPlacesEveryLeftbehindTemplateWithASign() {
        StructureTemplateManager stm = server.m_236738_();
        // Two templates are in the leftbehind namespace and one is in minecraft. Only leftbehind
        // ids end up in ours, and these include any leftbehind templates the manager already held.
        ResourceLocation tower = new ResourceLocation("leftbehind:leftbehind_cmd_tower_2"), hut = new ResourceLocation("leftbehind:cmdhut");
        for (String id : List.of(tower.toString(), hut.toString(), "minecraft:cmd_well")) {
            StructureTemplate t = new StructureTemplate();
            // Each template holds one block at its origin, so placement can be checked at a single
            // position.
            t.addBlock(new BlockPos(0, 0, 0), Blocks.f_50033_.m_49966_(), null);
            stm.put(new ResourceLocation(id), t);
        }
        List<ResourceLocation> ours = stm.m_230355_().filter(id -> id.m_135827_().equals("leftbehind")).toList();
        ServerLevel level = new ServerLevel(server, MinecraftServer.FLAT_FLOOR_Y);
        ServerPlayer op = player(level, 2);
        // A source with permission 0 is refused. A permission-2 source is refused for the spacings
        // 4 and 101, so 10 is used for the real run.
        assertTrue(run(player(level, 0), "leftbehind debug placeallleftbehind 10").get(0).startsWith("[failure] "));
        for (String bad : List.of("4", "101")) assertTrue(run(op, "leftbehind debug placeallleftbehind " + bad).get(0).startsWith("[failure] "));
        // After the refused runs, the spot where a sign base would go still holds the f_50069_
        // block.
        assertEquals(Blocks.f_50069_, level.m_8055_(new BlockPos(0, -61, -2)).m_60734_());

        // The success message counts every leftbehind template, not just the two registered here.
        assertEquals(List.of("Placed " + ours.size() + " leftbehind structures."), run(op, "leftbehind debug placeallleftbehind 10"));
        for (ResourceLocation id : List.of(tower, hut)) {
            // Templates are laid out along x in the order of ours, spaced 10 apart. A template at
            // index 3 starts at x 30.
            int x = ours.indexOf(id) * 10;
            assertEquals(Blocks.f_50033_, level.m_8055_(new BlockPos(x, -60, 0)).m_60734_());
            // Two blocks toward negative z from each origin, one block is placed at y -61 with a
            // sign on top of it at y -60.
            assertEquals(Blocks.f_50141_, level.m_8055_(new BlockPos(x, -61, -2)).m_60734_());
            assertEquals(Blocks.f_50095_, level.m_8055_(new BlockPos(x, -60, -2)).m_60734_());
            SignBlockEntity sign = (SignBlockEntity) level.m_7702_(new BlockPos(x, -60, -2));
            SignText text = sign.m_277159_();
            // The first line is the path with the leftbehind_ prefix and any trailing _<number>
            // removed, and the second line is that number or blank. leftbehind_cmd_tower_2 gives
            // cmd_tower and 2, while cmdhut gives cmdhut and an empty line.
            assertEquals(id == tower ? List.of("cmd_tower", "2") : List.of("cmdhut", ""),
                    List.of(text.m_276945_(0, false).getString(), text.m_276945_(1, false).getString()));
            // The text must be black and its boolean flag must be set.
            assertEquals(DyeColor.BLACK, text.m_276773_());
            assertTrue(text.m_276983_());
        }
    }

    @Test
    void structureNamesEveryStartHoldingThePlayer() {
        ServerLevel level = new ServerLevel(server, MinecraftServer.FLAT_FLOOR_Y);
        var registry = level.m_9598_().m_175515_(Registries.f_256944_);
        // Two structures are registered in the level's registry. The ruin's start covers x and z
        // from -5 to 5, and the camp's covers 0 to 20.
        Structure ruin = registry.register(new ResourceLocation("leftbehind:cmd_ruin"), new Structure());
        Structure camp = registry.register(new ResourceLocation("leftbehind:cmd_camp"), new Structure());
        level.m_215010_().addStart(new StructureStart(ruin, new BoundingBox(-5, -64, -5, 5, 0, 5)));
        level.m_215010_().addStart(new StructureStart(camp, new BoundingBox(0, -64, 0, 20, 0, 20)));
        ServerPlayer p = player(level, 0);
        // At (0.5, 0.5) the player is inside both boxes, and both names are reported in the order
        // the starts were added. At (-3.5, -3.5) only the ruin holds the player. At (30.5, 30.5)
        // neither does, and a single failure line is sent.
        assertEquals(List.of("Du bist in Struktur: leftbehind:cmd_ruin", "Du bist in Struktur: leftbehind:cmd_camp"),
                run(p, "leftbehind debug structure"));
        p.m_6034_(-3.5, -60, -3.5);
        assertEquals(List.of("Du bist in Struktur: leftbehind:cmd_ruin"), run(p, "leftbehind debug structure"));
        p.m_6034_(30.5, -60, 30.5);
        assertEquals(List.of("[failure] Du befindest dich in keiner bekannten Struktur."), run(p, "leftbehind debug structure"));
    }

    static List<String> suggest(SuggestionProvider<CommandSourceStack> provider, String typed) throws Exception {
        // Suggestions come from a console source with permission 4, for the whole typed text from
        // offset 0. They are sorted so that the provider's own order does not matter.
        CommandSourceStack src = new CommandSourceStack(server, null, "console", 4);
        return provider.getSuggestions(new CommandContext<>(src, typed, Map.of()), new SuggestionsBuilder(typed, 0)).get()
                .getList().stream().map(Suggestion::getText).sorted().toList();
    }

    @Test
    void suggestionsFilterByWhatIsTyped() throws Exception {
        assertEquals(List.of("leftbehind:blocks/shovel_fragment_block", "leftbehind:blocks/sword_fragment_block"),
                suggest(LootTableDebugCommand.SUGGEST_LOOT_TABLE, "leftbehind:blocks/s"));
        // A typed namespace prefix matches full ids. Typing chest must yield only
        // minecraft:trapped_chest, so the expected results depend both on which blocks the
        // provider offers and on how it filters.
        assertEquals(List.of("minecraft:dispenser", "minecraft:dropper"), suggest(LootTableDebugCommand.SUGGEST_BLOCK, "minecraft:d"));
        assertEquals(List.of("minecraft:trapped_chest"), suggest(LootTableDebugCommand.SUGGEST_BLOCK, "chest"));
    }
}
