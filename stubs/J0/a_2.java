// Stand-in: Compose's Constraints accessors under their R8 name, reading the packing of AppHelpers.packConstraints (h max height, i max width).
package J0;

public final class a_2 {
    private a_2() {
    }

    public static int h(long constraints) {
        return max(constraints >>> (46 + shift(constraints)), 18 - shift(constraints));
    }

    public static int i(long constraints) {
        return max(constraints >>> 33, 13 + shift(constraints));
    }

    private static int shift(long constraints) {
        int size = (int) constraints & 3;
        return ((size & 2) >> 1) * 3 + ((size & 1) << 1);
    }

    // Maxima are stored plus one; 0 means unbounded.
    private static int max(long field, int bits) {
        int stored = (int) (field & ((1L << bits) - 1));
        return stored == 0 ? Integer.MAX_VALUE : stored - 1;
    }
}
