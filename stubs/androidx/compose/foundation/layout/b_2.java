// Stands in for Compose's padding modifiers under their R8 name (mask bits: the side takes its default 0).
package androidx.compose.foundation.layout;

public final class b_2 {
    public static ui.ModifierChain g(S.p_2 m, float all) {
        return ui.ModifierChain.padding(m, all, all, all, all);
    }

    public static ui.ModifierChain h(S.p_2 m, float horizontal, float vertical) {
        return ui.ModifierChain.padding(m, horizontal, vertical, horizontal, vertical);
    }

    public static ui.ModifierChain i(S.p_2 m, float horizontal, float vertical, int mask) {
        return h(m, (mask & 1) != 0 ? 0 : horizontal, (mask & 2) != 0 ? 0 : vertical);
    }

    public static ui.ModifierChain j(S.p_2 m, float start, float top, float end, float bottom) {
        return ui.ModifierChain.padding(m, start, top, end, bottom);
    }

    public static ui.ModifierChain k(S.p_2 m, float start, float top, float end, float bottom, int mask) {
        return j(m, (mask & 1) != 0 ? 0 : start, (mask & 2) != 0 ? 0 : top, (mask & 4) != 0 ? 0 : end, (mask & 8) != 0 ? 0 : bottom);
    }
}
