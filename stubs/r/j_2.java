// Stands in for Compose's Arrangement object under its R8 name: a Start, c Top, g spacedBy.
package r;

public final class j_2 {
    public static final g_2 a = new g_2(0), c = new g_2(0);

    public static g_2 g(float space) {
        return new g_2(space);
    }
}
