// Stands in for Compose's Modifier.drawBehind under its R8 name; the renderer accepts it and leaves it out.
package androidx.compose.ui.draw;

public final class a_2 {
    public static ui.ModifierChain a(S.p_2 modifier, Object onDraw) {
        return ui.ModifierChain.of(modifier);
    }
}
