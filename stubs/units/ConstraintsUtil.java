// Stand-in: Compose's Constraints.maxWidth under a made-up name.
package units;

public final class ConstraintsUtil {
    public static int maxWidth(long constraints) {
        return unit.ConstraintsCodec.maxWidth(constraints);
    }
}
