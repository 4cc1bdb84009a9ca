// Stands in for Compose's lazyLayoutSemantics modifier under its R8 name (accepted, left out).
package androidx.compose.foundation.lazy.layout;

public final class c_2 {
    public static ui.ModifierChain a(Object m, Object itemProvider, Object state, Object orientation, boolean userScrollEnabled) {
        return ui.ModifierChain.of(m);
    }
}
