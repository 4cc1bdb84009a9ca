// Stand-in: Compose's Offset under a made-up name: a boxed packed offset (x upper 32 bits, y lower).
package geometry;

public final class Offset {
    public final long packed;

    public Offset(long packed) {
        this.packed = packed;
    }

    public static float x(long packed) {
        return Offsets.x(packed);
    }

    public static float y(long packed) {
        return Offsets.y(packed);
    }

    public static long plus(long a, long b) {
        return Offsets.pack(x(a) + x(b), y(a) + y(b));
    }
}
