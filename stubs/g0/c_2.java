// Stand-in: AppHelpers' companion under its R8 name, handed on to AppHelpers: g packOffset, d0 parseFilters, f LazyColumn, O/q0 horizontal/vertical scroll, h0 rememberScrollState, g0 rememberSaveable; o0 is Kotlin's to.
package g0;

import app.util.AppHelpers;

public final class c_2 {
    private c_2() {
    }

    public static long g(float x, float y) {
        return AppHelpers.packOffset(x, y);
    }

    public static java.util.ArrayList<app.device.model.FiltroEntrada> d0(String text) {
        return AppHelpers.parseFilters(text);
    }

    public static void f(int changed, int changed1, Object content, G.p_2 composer, S.f_2 alignment, S.p_2 modifier, p.m_2 fling, r.h_2 arrangement, app.render.I_2 padding, s.u_2 state, boolean enabled) {
        AppHelpers.lazyColumn(changed, changed1, (kotlin.jvm.functions.Function1<?, ?>) content, composer, alignment != null ? alignment : S.b_2.p,
                ui.ModifierChain.of(modifier), fling != null ? fling : new p.m_2(null), arrangement != null ? arrangement : r.j_2.c,
                padding != null ? padding : new app.render.I_2(0, 0, 0, 0), state, enabled);
    }

    public static ui.ModifierChain O(S.p_2 m, Object scrollState) {
        return AppHelpers.scrollModifierOff(ui.ModifierChain.of(m), (scroll.ScrollPosition) scrollState);
    }

    public static ui.ModifierChain q0(S.p_2 m, Object scrollState) {
        return AppHelpers.scrollModifierOn(ui.ModifierChain.of(m), (scroll.ScrollPosition) scrollState);
    }

    public static Object h0(runtime.Composer c) {
        return AppHelpers.rememberScrollPosition(c);
    }

    @SuppressWarnings("unchecked")
    public static Object g0(Object[] inputs, Object saver, Object init, runtime.Composer c, int changed, int defaults) {
        return AppHelpers.rememberSaveable(inputs, (saver.Saver) saver, (kotlin.jvm.functions.Function0<Object>) init, c, changed, defaults);
    }

    public static s1.g_2 o0(Object first, Object second) {
        return new s1.g_2(first, second);
    }
}
