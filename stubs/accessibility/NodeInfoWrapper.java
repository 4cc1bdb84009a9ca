// Stand-in: androidx.core's AccessibilityNodeInfoCompat under a made-up name: the wrapped node info.
package accessibility;

public final class NodeInfoWrapper {
    public final android.view.accessibility.AccessibilityNodeInfo info;

    public NodeInfoWrapper(android.view.accessibility.AccessibilityNodeInfo info) {
        this.info = info;
    }
}
