// Stand-in: androidx.core's ViewCompat content-capture helper for API 30 under a made-up name.
package capture;

public final class ContentCaptureApi30 {
    public static void setImportance(android.view.View view, int mode) {
        view.setImportantForContentCapture(mode);
    }
}
