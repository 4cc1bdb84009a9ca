// Stand-in: kotlin.jvm.functions.Function5 under a made-up name, typed for frame records; d() and invoke() are one call.
package app.util;

import java.io.Serializable;

public interface Callback extends F1.h_2 {
    Object invoke(Long time, Integer bus, Integer flags, Object id, Serializable data);

    @Override
    default Object d(Object p1, Object p2, Object p3, Object p4, Object p5) {
        return invoke((Long) p1, (Integer) p2, (Integer) p3, p4, (Serializable) p5);
    }
}
