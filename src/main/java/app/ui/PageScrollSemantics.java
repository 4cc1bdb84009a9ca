/*
 * For a node that ByteStats.isEnabled accepts, adds page-scroll accessibility actions to info; for
 * any other node it adds nothing.
 */
package app.ui;

import java.util.LinkedHashMap;

public abstract class PageScrollSemantics {

    public static final void addPageScrollActions(X0.g_2 info, v0.l_2 node) {
        if (ByteStats.isEnabled(node)) {
            // Four keys are looked up in the node's map: w maps to page up, y to page down, x to
            // page left and z to page right. Each entry found adds one action with the matching
            // Android id and the entry's a value. Absent keys add nothing, and the actions are
            // added in the order up, down, left, right.
            v0.r_2 key = v0.h_2.w;
            LinkedHashMap linkedHashMap = node.d.d;
            Object obj = linkedHashMap.get(key);
            Object obj2 = null;
            if (obj == null) {
                obj = null;
            }
            v0.a_2 pageUp = (v0.a_2) obj;
            if (pageUp != null) {
                info.a(new X0.e_2(null, android.R.id.accessibilityActionPageUp, pageUp.a, null));
            }
            Object obj3 = linkedHashMap.get(v0.h_2.y);
            if (obj3 == null) {
                obj3 = null;
            }
            v0.a_2 pageDown = (v0.a_2) obj3;
            if (pageDown != null) {
                info.a(new X0.e_2(null, android.R.id.accessibilityActionPageDown, pageDown.a, null));
            }
            Object obj4 = linkedHashMap.get(v0.h_2.x);
            if (obj4 == null) {
                obj4 = null;
            }
            v0.a_2 pageLeft = (v0.a_2) obj4;
            if (pageLeft != null) {
                info.a(new X0.e_2(null, android.R.id.accessibilityActionPageLeft, pageLeft.a, null));
            }
            Object obj5 = linkedHashMap.get(v0.h_2.z);
            if (obj5 != null) {
                obj2 = obj5;
            }
            v0.a_2 pageRight = (v0.a_2) obj2;
            if (pageRight != null) {
                info.a(new X0.e_2(null, android.R.id.accessibilityActionPageRight, pageRight.a, null));
            }
        }
    }
}
