// Stand-in: Compose's Constraints accessors under a made-up name; ConstraintsCodec decodes.
package unit;

public final class Constraints {
    public static int minWidth(long c) {
        return ConstraintsCodec.minWidth(c);
    }

    public static int maxWidth(long c) {
        return ConstraintsCodec.maxWidth(c);
    }

    public static int maxHeight(long c) {
        return ConstraintsCodec.maxHeight(c);
    }

    public static boolean hasBoundedWidth(long c) {
        return maxWidth(c) != Integer.MAX_VALUE;
    }
}
