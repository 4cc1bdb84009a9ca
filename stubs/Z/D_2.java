// Stand-in: Compose's Matrix() (an identity 4x4 float array) under its R8 name.
package Z;

public final class D_2 {
    public static float[] a() {
        return new float[] {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
    }
}
