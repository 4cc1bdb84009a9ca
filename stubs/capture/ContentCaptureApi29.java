// Stand-in: androidx.core's ViewCompat content-capture helper for API 29 under a made-up name.
package capture;

public final class ContentCaptureApi29 {
    public static android.view.contentcapture.ContentCaptureSession getSession(android.view.View view) {
        return view.getContentCaptureSession();
    }
}
