// Stands in for Compose's padding modifier (mask bits: the side takes its default 0).
package androidx.compose.foundation.layout;

public final class PaddingKt {
    public static ui.ModifierChain padding(S.p_2 m, float start, float top, float end, float bottom, int mask) {
        return b_2.k(m, start, top, end, bottom, mask);
    }
}
