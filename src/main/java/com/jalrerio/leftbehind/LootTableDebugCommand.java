/*
 * Adds debug commands under /leftbehind debug. One reports which registered structures contain the
 * player's position. The other lays every template in the leftbehind namespace out in a row along
 * x, each marked by a sign on glowstone that names it. The class subscribes to the Forge bus, and
 * onRegisterCommands builds the command tree that calls both private handlers. It also defines two
 * suggestion providers: one draws ids from the server's LootDataManager, the other draws from a
 * fixed set of block ids.
 */
package com.jalrerio.leftbehind;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.SignText;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.loot.LootDataManager;
import net.minecraft.world.level.storage.loot.LootDataType;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class LootTableDebugCommand {

    public static final SuggestionProvider<CommandSourceStack> SUGGEST_LOOT_TABLE = (context, builder) -> {
        LootDataManager lootdatamanager = context.getSource().m_81377_().m_278653_();
        return SharedSuggestionProvider.m_82926_(lootdatamanager.m_278706_(LootDataType.f_278413_), builder);
    };


    /**
     * Set.of gives an immutable set and throws at class initialization if an id is listed twice.
     */
    public static final Set<String> SUPPORTED_BLOCKS = Set.of(
            "minecraft:chest",
            "minecraft:barrel",
            "minecraft:trapped_chest",
            "minecraft:dispenser",
            "minecraft:dropper"
    );
    public static final SuggestionProvider<CommandSourceStack> SUGGEST_BLOCK = (context, builder) ->
            SharedSuggestionProvider.m_82970_(SUPPORTED_BLOCKS, builder);
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // The debug structure branch has no requires clause, so unlike placeallleftbehind it is
        // not limited to permission level 2.
        dispatcher.register(
                Commands.m_82127_("leftbehind")
                        .then(Commands.m_82127_("debug")
                                // Alle leftbehind Strukturen nebeneinander mit gegebenem spacing platzieren
                                .then(Commands.m_82127_("placeallleftbehind")
                                        .requires(cs -> cs.m_6761_(2)) // nur OP
                                        .then(Commands.m_82129_("spacing", IntegerArgumentType.integer(5, 100))
                                                .executes(ctx -> {
                                                    // Brigadier rejects values outside 5 to 100 before
                                                    // this lambda runs, so spacing is always within that
                                                    // range here.
                                                    int spacing = IntegerArgumentType.getInteger(ctx, "spacing");
                                                    return placeAllLeftbehind(ctx.getSource(), spacing);
                                                })
                                        )
                                )
                                .then(Commands.m_82127_("structure")
                                        .executes(ctx -> debugStructure(ctx.getSource()))
                                )
                        )
        );
    }

    private static int debugStructure(CommandSourceStack source) throws CommandSyntaxException {
        ServerPlayer player = source.m_81375_();
        ServerLevel level = player.m_284548_();
        BlockPos pos = player.m_20183_();

        StructureManager structureManager = level.m_215010_();

        // These are the key/value entries of the registry at Registries.f_256944_, not starts; a
        // start is looked up per entry below.
        Set<Map.Entry<ResourceKey<Structure>, Structure>> structureStarts =
                level.m_9598_().m_175515_(Registries.f_256944_).m_6579_();

        boolean found = false;

        for (Map.Entry<ResourceKey<Structure>, Structure> entry : structureStarts) {
            Structure structure = entry.getValue();

            // Every registry entry is queried for the player's block position, so the cost grows
            // with the number of registered structures.
            StructureStart start = structureManager.m_220494_(pos, structure);

            // Every match is reported, not just the first, so a position inside overlapping
            // structures prints one line per structure.
            if (start != null && start.m_73603_()) {
                source.m_288197_(() -> Component.m_237113_("Du bist in Struktur: " + entry.getKey().m_135782_()), false);
                found = true;
            }
        }

        if (!found) {
            source.m_81352_(Component.m_237113_("Du befindest dich in keiner bekannten Struktur."));
        }

        // Always returns 1, whether or not any structure matched.
        return 1;
    }

    private static int placeAllLeftbehind(CommandSourceStack source, int spacing) throws CommandSyntaxException {
        ServerPlayer player = source.m_81375_();
        ServerLevel level = player.m_284548_();
        BlockPos startPos = player.m_20183_();

        StructureTemplateManager stm = level.m_215082_();
        int placed = 0;
        int i = 0;

        // The template ids are copied into a list first, so the loop works on a fixed snapshot.
        List<ResourceLocation> templates = stm.m_230355_().toList();
        for (ResourceLocation id : templates) {
            // The namespace check uses a literal that matches MODID; templates from other
            // namespaces are skipped without a message.
            if (!id.m_135827_().equals("leftbehind")) continue;

            Optional<StructureTemplate> templateOpt = stm.m_230407_(id);
            // A missing template gets an error message and is skipped without advancing i, so the
            // next template takes its slot and leaves no gap.
            if (templateOpt.isEmpty()) {
                source.m_81352_(Component.m_237113_("Template not found: " + id));
                continue;
            }

            StructureTemplate template = templateOpt.get();
            // Templates line up along x at a fixed z: with spacing 10, the third placed template
            // lands 20 blocks from the player's x.
            int x = startPos.m_123341_() + (i * spacing);
            int z = startPos.m_123343_();
            // Each template sits on the heightmap value at its own column, so neighbouring
            // placements can start at different heights.
            int surfaceY = level.m_6924_(Heightmap.Types.WORLD_SURFACE, x, z);
            BlockPos placePos = new BlockPos(x, surfaceY, z);

            template.m_230328_(level, placePos, placePos, new StructurePlaceSettings(), level.f_46441_, 2);

            // The sign and glowstone are set after the template is placed, so they overwrite
            // whatever the template left at those positions.
            BlockPos signPos = placePos.m_122013_(2);
            BlockPos glowstonePos = signPos.m_7495_();

            // Glowstone
            level.m_7731_(glowstonePos, Blocks.f_50141_.m_49966_(), 3);

            // Sign
            level.m_7731_(signPos, Blocks.f_50095_.m_49966_(), 3);

            BlockEntity be = level.m_7702_(signPos);
            // The instanceof check skips the labelling if no sign block entity exists at signPos.
            if (be instanceof SignBlockEntity sign) {
                String path = id.m_135815_();
                if (path.startsWith("leftbehind_")) {
                    path = path.substring("leftbehind_".length());
                }
                // The path is split at its last underscore. For example, "leftbehind_old_camp_1"
                // loses its prefix to give "old_camp_1", which becomes line1 "old_camp" and line2
                // "1"; a path with no underscore, such as "ruin", gives "ruin" and an empty line2.
                int lastUnderscore = path.lastIndexOf('_');
                String line1, line2;
                if (lastUnderscore != -1) {
                    line1 = path.substring(0, lastUnderscore);
                    line2 = path.substring(lastUnderscore + 1);
                } else {
                    line1 = path;
                    line2 = "";
                }

                SignText oldText = sign.m_277159_();
                // SignText is rebuilt through a chain of calls that each return a new value, so
                // the result must be passed back to the sign below.
                SignText newText = oldText
                        .m_276913_(0, Component.m_237113_(line1))
                        .m_276913_(1, Component.m_237113_(line2))
                        .m_276901_(DyeColor.BLACK)
                        .m_277132_(true);

                sign.m_276956_(newText, false);
                sign.m_6596_();
            }

            // placed and i always rise together, so each counts the templates actually placed.
            placed++;
            i++;
        }

        // The copy exists because the message lambda needs an effectively final local, and placed
        // is reassigned in the loop.
        int finalPlaced = placed;
        source.m_288197_(() -> Component.m_237113_("Placed " + finalPlaced + " leftbehind structures."), true);

        // The count becomes the command result, so it is 0 when no leftbehind template was found.
        return placed;
    }

}
