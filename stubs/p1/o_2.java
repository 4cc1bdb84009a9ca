// Stand-in: kotlin.io.CloseableKt.closeFinally under its R8 name (o).
package p1;

import java.io.Closeable;

public final class o_2 {
    private o_2() {
    }

    public static void o(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
