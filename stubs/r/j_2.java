// Stand-in: Compose's Arrangement under its R8 name; here c = Top.
package r;

public final class j_2 {
    public static final h_2 c = new h_2() {
    };
}
