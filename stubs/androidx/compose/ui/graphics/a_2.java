// Stands in for Compose's Modifier.graphicsLayer under its R8 name; the renderer accepts it and leaves it out.
package androidx.compose.ui.graphics;

public final class a_2 {
    public static ui.ModifierChain b(S.p_2 modifier, float scaleX, float scaleY, Object shape, boolean clip, int defaults) {
        return ui.ModifierChain.of(modifier);
    }
}
