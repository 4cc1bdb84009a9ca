// Stand-in: AppHelpers' companion under its R8 name: g = packOffset; Compose's f LazyColumn, O horizontalScroll and q0 verticalScroll (accepted, left out), h0 rememberScrollState, g0 rememberSaveable; o0 is Kotlin's to.
package g0;

public final class c_2 {
    private c_2() {
    }

    public static long g(float x, float y) {
        return (Float.floatToRawIntBits(y) & 0xffffffffL) | (long) Float.floatToRawIntBits(x) << 32;
    }

    public static void f(int changed, int changed1, Object content, G.p_2 composer, S.f_2 alignment, S.p_2 modifier, p.m_2 fling, r.h_2 arrangement, app.render.I_2 padding, s.u_2 state, boolean enabled) {
        runtime.Widgets.lazyColumn(composer, modifier, content);
    }

    public static ui.ModifierChain O(S.p_2 m, Object scrollState) {
        return ui.ModifierChain.of(m);
    }

    public static ui.ModifierChain q0(S.p_2 m, Object scrollState) {
        return ui.ModifierChain.of(m);
    }

    public static Object h0(runtime.Composer c) {
        return c.remember(0x5c01, new Object[0], Object::new);
    }

    public static Object g0(Object[] inputs, Object saver, Object init, runtime.Composer c, int changed, int defaults) {
        return c.remember(0x5a7e, inputs, (kotlin.jvm.functions.Function0<?>) init);
    }

    public static s1.g_2 o0(Object first, Object second) {
        return new s1.g_2(first, second);
    }
}
