// Stand-in: Compose's SemanticsNode under its R8 name: its configuration (d, whose d holds the values by key) and bounds in the root (f).
package v0;

public class l_2 {
    public final Config d = new Config();
    public Y.d_2 bounds = new Y.d_2(0, 0, 0, 0);

    public Y.d_2 f() {
        return bounds;
    }

    public static final class Config {
        public final java.util.LinkedHashMap<Object, Object> d = new java.util.LinkedHashMap<>();
    }
}
