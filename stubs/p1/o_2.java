// Stand-in: kotlin.io.CloseableKt.closeFinally (o) and Compose's border modifier (m, accepted and left out) under the R8 name p1.o_2.
package p1;

import java.io.Closeable;

public final class o_2 {
    private o_2() {
    }

    public static void o(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static ui.ModifierChain m(S.p_2 m, float width, long color) {
        return ui.ModifierChain.of(m);
    }
}
