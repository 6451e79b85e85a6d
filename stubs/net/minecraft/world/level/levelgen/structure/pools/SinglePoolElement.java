// Stand-in for Minecraft 1.20.1's SinglePoolElement: its three field codecs, settings and data markers.
package net.minecraft.world.level.levelgen.structure.pools;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockIgnoreProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.JigsawReplacementProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

/**
 * Abstract here, unlike the game's concrete SinglePoolElement, so each subclass must supply the
 * element type.
 */
public abstract class SinglePoolElement extends StructurePoolElement {
    private static final Codec<StructureProcessor> PROCESSOR = json -> {
        JsonObject o = json.getAsJsonObject();
        ResourceLocation type = new ResourceLocation(o.get("processor_type").getAsString());
        StructureProcessorType<?> t = Registry.of(Registries.f_256983_).m_7745_(type);
        if (t == null) return DataResult.error(() -> "Unknown processor type " + type);
        return t.codec().read(o).map(p -> (StructureProcessor) p);
    };
    private static final Codec<Holder<StructureProcessorList>> PROCESSORS = json -> {
        if (json.isJsonPrimitive()) {
            String id = json.getAsString();
            // Only the id minecraft:empty resolves here and any other id gives an error, whereas
            // the game looks any registered processor list up by id.
            return id.equals("minecraft:empty") ? DataResult.success(Holder.m_205709_(new StructureProcessorList(List.of())))
                    : DataResult.error(() -> "Unknown processor list " + id);
        }
        JsonElement list = json.isJsonObject() ? json.getAsJsonObject().get("processors") : json;
        return PROCESSOR.listOf().read(list).map(l -> Holder.m_205709_(new StructureProcessorList(l)));
    };
    protected final Either<ResourceLocation, StructureTemplate> f_210411_;
    protected final Holder<StructureProcessorList> f_210412_;

    protected SinglePoolElement(Either<ResourceLocation, StructureTemplate> template, Holder<StructureProcessorList> processors, StructureTemplatePool.Projection projection) {
        super(projection);
        this.f_210411_ = template;
        this.f_210412_ = processors;
    }

    protected static <E extends SinglePoolElement> RecordCodecBuilder<E, Either<ResourceLocation, StructureTemplate>> m_210465_() {
        // Encoding a template held directly throws here, where the game returns an error result.
        return ResourceLocation.f_135803_.<Either<ResourceLocation, StructureTemplate>>xmap(Either::left, e -> e.left().orElseThrow())
                .fieldOf("location").forGetter(e -> e.f_210411_);
    }

    protected static <E extends SinglePoolElement> RecordCodecBuilder<E, Holder<StructureProcessorList>> m_210462_() {
        return PROCESSORS.fieldOf("processors").forGetter(e -> e.f_210412_);
    }

    protected static <E extends SinglePoolElement> RecordCodecBuilder<E, StructureTemplatePool.Projection> m_210538_() {
        return StructureTemplatePool.Projection.f_210595_.fieldOf("projection").forGetter(StructurePoolElement::m_210539_);
    }

    private StructureTemplate template(StructureTemplateManager manager) { return f_210411_.map(manager::m_230359_, t -> t); }

    public List<StructureTemplate.StructureBlockInfo> m_227324_(StructureTemplateManager manager, BlockPos pos, Rotation rotation, boolean relativePosition) {
        List<StructureTemplate.StructureBlockInfo> markers = new ArrayList<>();
        StructurePlaceSettings settings = new StructurePlaceSettings().m_74379_(rotation);
        for (StructureTemplate.StructureBlockInfo info : template(manager).blocks()) {
            if (!info.f_74676_().m_60713_(Blocks.f_50677_) || info.f_74677_() == null || !info.f_74677_().m_128461_("mode").equals("DATA")) continue;
            markers.add(relativePosition ? new StructureTemplate.StructureBlockInfo(StructureTemplate.transform(settings, info.f_74675_()).m_121955_(pos),
                    info.f_74676_(), info.f_74677_()) : info);
        }
        return markers;
    }

    protected StructurePlaceSettings m_207169_(Rotation rotation, BoundingBox box, boolean keepJigsaws) {
        StructurePlaceSettings settings = new StructurePlaceSettings().m_74381_(box).m_74379_(rotation).m_74402_(true).m_74383_(BlockIgnoreProcessor.f_74046_);
        if (!keepJigsaws) settings.m_74383_(JigsawReplacementProcessor.f_74122_);
        f_210412_.m_203334_().m_74425_().forEach(settings::m_74383_);
        m_210539_().m_210609_().forEach(settings::m_74383_);
        return settings;
    }

    public boolean m_213695_(StructureTemplateManager manager, WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, BlockPos pos,
                             BlockPos pivot, Rotation rotation, BoundingBox box, RandomSource random, boolean keepJigsaws) {
        StructurePlaceSettings settings = m_207169_(rotation, box, keepJigsaws);
        if (!template(manager).m_230328_(level, pos, pivot, settings, random, 18)) return false;
        for (StructureTemplate.StructureBlockInfo info : StructureTemplate.m_74517_(level, pos, pivot, settings, m_227324_(manager, pos, rotation, false))) {
            m_227329_(level, info, pos, rotation, random, box);
        }
        return true;
    }

    public void m_227329_(LevelAccessor level, StructureTemplate.StructureBlockInfo info, BlockPos pos, Rotation rotation, RandomSource random, BoundingBox box) {}
}
