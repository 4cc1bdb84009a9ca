// Stand-in: androidx.core's unhandled key event state under its R8 name (b the targets by key code, c the last event).
package W0;

import android.util.SparseArray;
import android.view.KeyEvent;
import java.lang.ref.WeakReference;

public final class o_2 {
    public Object a;
    public SparseArray<Object> b;
    public WeakReference<KeyEvent> c;
}
