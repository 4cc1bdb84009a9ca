// Stand-in: the zero of Compose's packed value classes under a made-up name.
package app.util;

public final class PackedValues {
    public static final int zero = 0;
}
