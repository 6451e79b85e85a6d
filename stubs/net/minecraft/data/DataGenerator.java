// Stand-in for Minecraft 1.20.1's DataGenerator: runs the providers added to it.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs providers synchronously in order, without the game's output cache.
 */
public class DataGenerator {
    private final PackOutput output;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path root) { this.output = new PackOutput(root); }

    public PackOutput m_252708_() { return output; }

    public <T extends DataProvider> T m_253108_(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    public void run() throws IOException {
        for (DataProvider p : providers) p.run();
    }
}
