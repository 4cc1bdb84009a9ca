// Stands in for Compose's Arrangement object under a made-up name.
package app.render;

public final class Arrangements {
    public static final r.g_2 START = r.j_2.a, TOP = r.j_2.c;
}
