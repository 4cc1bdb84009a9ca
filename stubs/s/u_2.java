// Stand-in: Compose's LazyListState under its R8 name; its modifiers are accepted and left out.
package s;

public final class u_2 {
    public final ui.ModifierChain remeasurementModifier = S.m_2.a, awaitLayoutModifier = S.m_2.a;
    public final java.util.List<Object> pinnedItems = new java.util.ArrayList<>();
    public final ItemAnimator itemAnimator = new ItemAnimator();
    public Object interactionSource, prefetchState;

    public static final class ItemAnimator {
        public final ui.ModifierChain modifier = S.m_2.a;
    }
}
