// Stands in for Compose's Arrangement.Start under a made-up name.
package app.render;

public final class Layouts {
    public static final r.g_2 start = r.j_2.a;
}
