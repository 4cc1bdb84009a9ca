// Stands in for Compose's scroll modifiers under a made-up name (accepted, left out).
package scrolling;

public final class ScrollModifiers {
    public static ui.ModifierChain verticalScroll(S.p_2 m, Object scrollState) {
        return ui.ModifierChain.of(m);
    }

    public static ui.ModifierChain horizontalScroll(S.p_2 m, Object scrollState) {
        return ui.ModifierChain.of(m);
    }

    public static Object rememberScrollState(runtime.Composer c) {
        return g0.c_2.h0(c);
    }
}
