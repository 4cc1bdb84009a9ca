// Stands in for Compose's Color(argb) (c, packed as argb << 32) and RectangleShape (a_3, typed C0.a_2 as the code types it; the stand-in draws no shapes) under their R8 name.
package Z;

public final class J_2 {
    public static final C0.a_2 a_3 = new C0.a_2(0);

    public static long c(long argb) {
        return argb << 32;
    }
}
