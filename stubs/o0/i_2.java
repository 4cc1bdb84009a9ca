// Stands in for ComposeUiNode.Companion under its R8 name: the constructor and the setters, as fields and as methods.
package o0;

public final class i_2 {
    public static final n_2 b = new n_2();
    public static final h_2 c = new h_2(), d = c, e = c, f = c;

    public static n_2 a() {
        return b;
    }

    public static h_2 b() {
        return c;
    }

    public static h_2 c() {
        return c;
    }

    public static h_2 d() {
        return c;
    }

    public static h_2 e() {
        return c;
    }
}
