// Stand-in: Compose's semantics isEnabled and Matrix.invertTo under a made-up name.
package app.ui;

public final class ByteStats {
    /** A node is enabled unless its configuration holds the Disabled key. */
    public static boolean isEnabled(v0.l_2 node) {
        return !node.d.d.containsKey(v0.h_2.disabled);
    }

    public static boolean invert(float[] matrix, float[] inverse) {
        return android.opengl.Matrix.invertM(inverse, 0, matrix, 0);
    }
}
