// Stand-in: Compose's PointerEvent under its R8 name (a the changes, one i0.r_2 per pointer).
package i0;

import java.util.List;

public final class i_2 {
    public final List a;

    public i_2(List changes) {
        this.a = changes;
    }
}
