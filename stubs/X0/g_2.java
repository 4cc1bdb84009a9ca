// Stand-in: androidx.core's AccessibilityNodeInfoCompat under its R8 name (a = addAction).
package X0;

public final class g_2 {
    public final androidx.core.view.accessibility.AccessibilityNodeInfoCompat info;

    public g_2(androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) {
        this.info = info;
    }

    public void a(e_2 action) {
        info.addAction(action);
    }
}
