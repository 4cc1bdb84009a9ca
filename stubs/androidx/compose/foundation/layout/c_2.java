// Stands in for Compose's size modifiers under their R8 name: a fillMaxWidth, b fillMaxSize, c height, h size, k width, l heightIn (accepted, left out).
package androidx.compose.foundation.layout;

public final class c_2 {
    public static final FillElement a = new FillElement(), b = new FillElement();

    public static ui.ModifierChain c(S.p_2 m, float dp) {
        return ui.ModifierChain.of(m);
    }

    public static ui.ModifierChain h(S.p_2 m, float width, float height) {
        return ui.ModifierChain.of(m);
    }

    public static ui.ModifierChain k(S.p_2 m, float dp) {
        return ui.ModifierChain.of(m);
    }

    public static ui.ModifierChain l(S.p_2 m, float dp) {
        return ui.ModifierChain.of(m);
    }
}
