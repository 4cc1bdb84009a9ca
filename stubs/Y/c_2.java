// Stand-in: Compose's Offset accessors under their R8 name (x in the high 32 bits, y in the low).
package Y;

public final class c_2 {
    private c_2() {
    }

    public static float d(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    public static float e(long offset) {
        return Float.intBitsToFloat((int) offset);
    }
}
