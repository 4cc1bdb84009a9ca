// Stands in for Compose's Color(argb) (c, packed as argb << 32), RectangleShape (a_3, typed C0.a_2 as the code types it; the stand-in draws no shapes) and Matrix.setFrom (p) under their R8 name.
package Z;

public final class J_2 {
    public static final C0.a_2 a_3 = new C0.a_2(0);

    public static long c(long argb) {
        return argb << 32;
    }

    /** Compose's Matrix.setFrom: the 4x4 column-major form of an Android 3x3 matrix. */
    public static void p(android.graphics.Matrix matrix, float[] values) {
        float[] v = new float[9];
        matrix.getValues(v);
        java.util.Arrays.fill(values, 0);
        values[0] = v[0];
        values[1] = v[3];
        values[3] = v[6];
        values[4] = v[1];
        values[5] = v[4];
        values[7] = v[7];
        values[10] = 1;
        values[12] = v[2];
        values[13] = v[5];
        values[15] = v[8];
    }
}
