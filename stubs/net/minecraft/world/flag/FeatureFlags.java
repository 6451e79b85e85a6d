// Stand-in for Minecraft 1.20.1's FeatureFlags.
package net.minecraft.world.flag;

public class FeatureFlags {
    public static final Registry f_244280_ = new Registry();

    public static class Registry {
        public FeatureFlagSet m_247355_() { return new FeatureFlagSet(); }
    }
}
