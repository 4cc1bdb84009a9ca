// Stand-in: the R8-merged class t1.w_2; here only k, Compose's TextStyle.resolveDefaults (this stand-in's style has no defaults to fill).
package t1;

public final class w_2 {
    private w_2() {
    }

    public static x0.I_2 k(x0.I_2 style, J0.k_2 direction) {
        return style;
    }
}
