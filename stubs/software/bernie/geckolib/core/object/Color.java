// Stand-in for GeckoLib 4's Color: an ARGB int.
package software.bernie.geckolib.core.object;

/**
 * Unlike GeckoLib, ofRGBA does not mask channels to eight bits.
 */
public record Color(int argbInt) {
    public static Color ofRGBA(float r, float g, float b, float a) {
        return new Color((int) (a * 255 + 0.5F) << 24 | (int) (r * 255 + 0.5F) << 16 | (int) (g * 255 + 0.5F) << 8 | (int) (b * 255 + 0.5F));
    }

    public float getAlphaFloat() { return (argbInt >>> 24) / 255F; }
    public float getRedFloat() { return (argbInt >> 16 & 0xFF) / 255F; }
    public float getGreenFloat() { return (argbInt >> 8 & 0xFF) / 255F; }
    public float getBlueFloat() { return (argbInt & 0xFF) / 255F; }
}
