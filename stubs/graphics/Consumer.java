// Stand-in: Compose's Color helpers under a made-up name, on colours packed as ARGB in the upper 32 bits.
package graphics;

public final class Consumer {
    public static final long transparent = 0L;

    public static float alpha(long color) {
        return (color >>> 56) / 255f;
    }

    public static long withAlpha(float alpha, long color) {
        return (color & 0x00ffffff00000000L) | (long) Math.round(alpha * 255) << 56;
    }
}
