// Stand-in: kotlin.ranges until/coerceIn and kotlin.io closeFinally (also as closeWithCause) under a made-up name, with the two time formats the screens read.
package app.recorder;

public class CloseUtils {
    public static ranges.Progression until(int start, int end) {
        return new ranges.Span(start, end - 1, 1);
    }

    public static int coerceIn(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    public static void closeFinally(java.io.Closeable c, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(c, cause);
    }

    public static void closeWithCause(java.io.Closeable c, Throwable cause) {
        closeFinally(c, cause);
    }

    public static String formatDuration(long ms) {
        long s = Math.max(0, ms / 1000);
        return s >= 3600 ? String.format("%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60) : String.format("%d:%02d", s / 60, s % 60);
    }

    public static String formatTimestamp(long ms) {
        return new java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date(ms));
    }
}
