// Stand-in: androidx.core's AccessibilityActionCompat under its R8 name.
package X0;

public final class e_2 extends androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat {
    public e_2(Object action, int id, CharSequence label, Object command) {
        super(id, label);
    }
}
