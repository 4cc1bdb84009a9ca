// Stands in for Compose's runtime helpers under their R8 name: Q Updater.set, T updateChangedFlags, D compound key hash, u collectAsState, e/f LaunchedEffect, S composeRuntimeError.
package G;

public final class d_2 {
    public static void Q(Object setter, Composer c, Object value) {
        ((runtime.Composer) c).set(value);
    }

    public static int T(int flags) {
        return flags;
    }

    public static int updateChangedFlags(int flags) {
        return flags;
    }

    public static int D(Composer c) {
        return ((runtime.Composer) c).hashId;
    }

    public static c0_2 u(Object stateFlow, Composer c) {
        return ((runtime.Composer) c).collect(0xc011, stateFlow);
    }

    public static void e(Object block, Composer c, Object key) {
        ((runtime.Composer) c).launch(0x1e1, block, key);
    }

    public static void f(Object key1, Object key2, Object block, Composer c) {
        ((runtime.Composer) c).launch(0x1e2, block, key1, key2);
    }

    public static void S(String message) {
        throw new IllegalStateException(message);
    }
}
