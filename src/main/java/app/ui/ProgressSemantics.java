/*
 * For an enabled semantics node, adds Android's set-progress accessibility action to info when the
 * node's map holds an entry under v0.h_2.g, passing that entry's a value; otherwise it adds
 * nothing.
 */
package app.ui;

import java.util.LinkedHashMap;

public abstract class ProgressSemantics {

    public static final void addSetProgressAction(X0.g_2 info, v0.l_2 node) {
        if (ByteStats.isEnabled(node)) {
            v0.r_2 key = v0.h_2.g;
            LinkedHashMap linkedHashMap = node.d.d;
            Object obj = linkedHashMap.get(key);
            if (obj == null) {
                obj = null;
            }
            v0.a_2 action = (v0.a_2) obj;
            if (action != null) {
                info.a(new X0.e_2(null, android.R.id.accessibilityActionSetProgress, action.a, null));
            }
        }
    }
}
