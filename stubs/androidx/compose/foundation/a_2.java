// Stands in for Compose's background modifier under its R8 name (accepted, left out).
package androidx.compose.foundation;

public final class a_2 {
    public static ui.ModifierChain a(S.p_2 m, long color, Object shape) {
        return ui.ModifierChain.of(m);
    }
}
