// Stand-in: Compose's text layout cache key under its R8 name (a direction, b resolved style, c density, d font resolver; h the last one made).
package A;

public final class b_2 {
    public static b_2 h;
    public final J0.k_2 a;
    public final x0.I_2 b;
    public final J0.c_2 c;
    public final C0.e_2 d;

    public b_2(J0.k_2 a, x0.I_2 b, J0.c_2 c, C0.e_2 d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
