// Stand-in: androidx.tracing's API 29 Trace helper under a made-up name.
package tracing;

public final class TraceApi29 {
    public static boolean isEnabled() {
        return android.os.Trace.isEnabled();
    }
}
