/*
 * Comparator with three shared instances whose kind picks the ordering. Kinds 0 and 1 order
 * semantics nodes by the Y.d_2 returned from f(). Any other kind orders s1.g_2 pairs by the Y.d_2
 * held in their d field.
 */
package app.ui;

import java.util.Comparator;

public final class SemanticsComparator implements Comparator {

    public static final SemanticsComparator ORDER_TOP_LEFT = new SemanticsComparator(0);

    public static final SemanticsComparator ORDER_BOTTOM_RIGHT = new SemanticsComparator(1);

    public static final SemanticsComparator ORDER_BY_BOUNDS = new SemanticsComparator(2);

    public final int kind;

    public SemanticsComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int compare;
        int i = this.kind;
        if (i == 0) {
            v0.l_2 first = (v0.l_2) obj;
            v0.l_2 second = (v0.l_2) obj2;
            Y.d_2 bounds = first.f();
            Y.d_2 otherBounds = second.f();
            // Sorts by a_3 ascending, then b, then d, then c. For example, with a_3 equal at 10
            // and b values of 5 and 8, it returns a negative number, so the first node sorts
            // first.
            int compare2 = Float.compare(bounds.a_3, otherBounds.a_3);
            if (compare2 == 0 && (compare2 = Float.compare(bounds.b, otherBounds.b)) == 0 && (compare2 = Float.compare(bounds.d, otherBounds.d)) == 0) {
                return Float.compare(bounds.c, otherBounds.c);
            }
            return compare2;
        }
        if (i == 1) {
            v0.l_2 first = (v0.l_2) obj;
            v0.l_2 second = (v0.l_2) obj2;
            Y.d_2 bounds = first.f();
            Y.d_2 otherBounds = second.f();
            // Sorts by c descending, then b and d ascending, then a_3 descending.
            int compare3 = Float.compare(otherBounds.c, bounds.c);
            if (compare3 == 0 && (compare3 = Float.compare(bounds.b, otherBounds.b)) == 0 && (compare3 = Float.compare(bounds.d, otherBounds.d)) == 0) {
                return Float.compare(otherBounds.a_3, bounds.a_3);
            }
            return compare3;
        }
        s1.g_2 pair = (s1.g_2) obj;
        s1.g_2 otherPair = (s1.g_2) obj2;
        // Sorts by b ascending, with d breaking ties.
        compare = Float.compare(((Y.d_2) pair.d).b, ((Y.d_2) otherPair.d).b);
        return compare == 0 ? Float.compare(((Y.d_2) pair.d).d, ((Y.d_2) otherPair.d).d) : compare;
    }
}
