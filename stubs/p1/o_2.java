// Stand-in: kotlin.io closeFinally under its R8 name (o): closes, adding a close failure to the cause if there is one.
package p1;

import java.io.Closeable;
import java.io.IOException;

public final class o_2 {
    private o_2() {
    }

    public static void o(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) return;
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable t) {
            cause.addSuppressed(t);
        }
    }
}
