// Stand-in for Minecraft 1.20.1's Mth: only what the leftbehind mod calls.
package net.minecraft.util;

public class Mth {
    public static int m_14107_(double v) { return (int) Math.floor(v); }
    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
}
