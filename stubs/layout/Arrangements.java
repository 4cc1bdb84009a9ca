// Stands in for Compose's Arrangement object under a made-up name.
package layout;

public final class Arrangements {
    public static final r.g_2 START = r.j_2.a;
}
