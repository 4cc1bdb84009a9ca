// Stand-in: kotlin.ranges until and coerceIn under a made-up name (also the type of an activity-result contract).
package app.recorder;

public class CloseUtils {
    public static ranges.Progression until(int start, int end) {
        return new ranges.Span(start, end - 1, 1);
    }

    public static int coerceIn(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
