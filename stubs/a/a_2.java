// Stand-in: the R8 name a.a_2 of FontSupport.kt's top-level functions (app.core.FontSupportKt); each member hands on to one (Y also to kotlin's Result.throwOnFailure).
package a;

import app.core.FontSupportKt;

public final class a_2 {
    private a_2() {
    }

    public static long B(int value) {
        return FontSupportKt.textUnitOf(value);
    }

    public static String C(byte[] bytes, String separator) {
        return FontSupportKt.toHex(bytes, separator);
    }

    public static String Q(java.io.Reader reader) throws java.io.IOException {
        return FontSupportKt.readAll(reader);
    }

    public static void Y(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        FontSupportKt.throwIfFailure(result);
    }

    public static s1.i_2 r(Throwable exception) {
        return FontSupportKt.createFailure(exception);
    }

    public static byte[] n(app.device.model.GatilhoConfig config) {
        return FontSupportKt.toBytes(config);
    }

    public static void b(int changed, int defaults, kotlin.jvm.functions.Function1 content, G.p_2 composer, S.f_2 alignment, S.p_2 modifier, p.m_2 fling, r.h_2 arrangement, app.render.I_2 padding, s.u_2 state, boolean enabled) {
        FontSupportKt.lazyVerticalList(changed, defaults, content, composer, alignment, modifier, fling, arrangement, padding, state, enabled);
    }
}
