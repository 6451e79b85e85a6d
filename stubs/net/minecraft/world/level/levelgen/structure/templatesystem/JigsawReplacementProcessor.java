// Stand-in for Minecraft 1.20.1's JigsawReplacementProcessor: this stand-in has no jigsaw blocks, so every block passes.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.mojang.serialization.Codec;

public class JigsawReplacementProcessor extends StructureProcessor {
    public static final JigsawReplacementProcessor f_74122_ = new JigsawReplacementProcessor();

    @Override protected StructureProcessorType<?> m_6953_() { return () -> Codec.unit(f_74122_); }
}
