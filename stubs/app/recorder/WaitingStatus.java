// Stand-in: kotlin.io.CloseableKt.closeFinally under a made-up name (also the owner class named in TimeoutPolicy's function reference).
package app.recorder;

public final class WaitingStatus {
    public static void closeFinally(java.io.Closeable c, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(c, cause);
    }
}
