// Stand-in: androidx.core's ContentCaptureSessionCompat under a made-up name: the session and its host view.
package capture;

public final class ContentCaptureSessionHolder {
    public final android.view.contentcapture.ContentCaptureSession session;
    public final android.view.View view;

    public ContentCaptureSessionHolder(android.view.contentcapture.ContentCaptureSession session, android.view.View view) {
        this.session = session;
        this.view = view;
    }
}
