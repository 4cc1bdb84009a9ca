/*
 * One Comparator class for three orders chosen by kind: CanalEstado by canal, s1.l_2 values by
 * their d field as Long, and s1.g_2 values by their d field as Long, each compared through
 * t.i_2.f.
 */
package app.recorder;

import app.device.model.CanalEstado;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                CanalEstado x2 = (CanalEstado) obj;
                CanalEstado x3 = (CanalEstado) obj2;
                return t.i_2.f(x2.canal, x3.canal);
            case 1:
                s1.l_2 range = (s1.l_2) obj;
                s1.l_2 range2 = (s1.l_2) obj2;
                Long l2 = (Long) range.d;
                return t.i_2.f(l2, (Long) range2.d);
            // Any kind other than 0 or 1 lands here; elements of the wrong type throw
            // ClassCastException.
            default:
                return t.i_2.f((Long) ((s1.g_2) obj).d, (Long) ((s1.g_2) obj2).d);
        }
    }
}
