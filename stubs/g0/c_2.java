// Stand-in: AppHelpers' companion under its R8 name; here g = packOffset and f = lazyColumn, which the renderer stand-in supplies.
package g0;

public final class c_2 {
    private c_2() {
    }

    public static long g(float x, float y) {
        return (Float.floatToRawIntBits(y) & 0xffffffffL) | (long) Float.floatToRawIntBits(x) << 32;
    }

    public static void f(int changed, int changed1, Object content, G.p_2 composer, S.f_2 alignment, S.p_2 modifier, p.m_2 fling, r.h_2 arrangement, app.render.I_2 padding, s.u_2 state, boolean enabled) {
        throw new UnsupportedOperationException("LazyColumn comes with the renderer stand-in");
    }
}
