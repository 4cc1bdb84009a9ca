// Stand-in: Compose's accessibility delegate (AndroidComposeViewAccessibilityDelegateCompat) under a made-up name: what it registers while attached.
package app.ui;

import android.view.accessibility.AccessibilityManager;

public class ApiResponse {
    public AccessibilityManager accessibilityManager;
    public AccessibilityManager.AccessibilityStateChangeListener accessibilityStateListener;
    public AccessibilityManager.TouchExplorationStateChangeListener touchExplorationListener;
    public android.os.Handler handler;
    public Runnable pendingRunnable;
}
