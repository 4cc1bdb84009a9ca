// Stand-in: Compose's Owner (AndroidComposeView) under a made-up name: its callbacks waiting for the next frame.
package app.ui;

public class OwnerView {
    public final I.d_2 pendingCallbacks = new I.d_2(new Object[16]);
}
