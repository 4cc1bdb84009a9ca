// Stand-in: kotlin.math ceil to Int under a made-up name.
package units;

public final class Dimens {
    public static int ceilToInt(float value) {
        return (int) Math.ceil(value);
    }
}
