// Stand-in for Minecraft 1.20.1's FeatureFlagSet: every feature is enabled here.
package net.minecraft.world.flag;

public class FeatureFlagSet {}
