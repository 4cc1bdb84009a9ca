// Stands in for Compose's size modifiers: height is accepted and left out.
package androidx.compose.foundation.layout;

public final class SizeKt {
    public static ui.ModifierChain height(S.p_2 m, float dp) {
        return ui.ModifierChain.of(m);
    }
}
