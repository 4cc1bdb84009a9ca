// Stand-in: Compose's LazyListState under its R8 name; its modifiers are accepted and left out; scrollToItem keeps the first item shown.
package s;

public class u_2 {
    public final ui.ModifierChain remeasurementModifier = S.m_2.a, awaitLayoutModifier = S.m_2.a;
    public final java.util.List<Object> pinnedItems = new java.util.ArrayList<>();
    public final ItemAnimator itemAnimator = new ItemAnimator();
    public Object interactionSource, prefetchState;
    public int firstVisibleItemIndex;

    public Object scrollToItem(int index, int offset, kotlin.coroutines.Continuation<?> c) {
        firstVisibleItemIndex = index;
        return kotlin.Unit.INSTANCE;
    }

    public static final class ItemAnimator extends androidx.compose.foundation.lazy.layout.a_2 {
        public final ui.ModifierChain modifier = S.m_2.a;
    }
}
