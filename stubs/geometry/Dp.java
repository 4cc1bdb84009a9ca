// Stand-in: Compose's packed CornerRadius accessors (x upper 32 bits, y lower) and Dp zero under a made-up name.
package geometry;

public final class Dp {
    public static final int zeroValue = 0;

    public static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float y(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
