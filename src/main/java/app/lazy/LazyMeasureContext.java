/*
 * Holds the fixed inputs of one lazy list measure pass and measures items by index into
 * DecodedResult values. measureItem resolves an item's key and content type through the
 * ItemProvider. On first request it subcomposes and measures the item's children; afterwards it
 * reuses the placeables cached for that index. The result also carries the alignment, padding,
 * spacing, layout direction and the state's item animator.
 */
package app.lazy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import functions.BiFunction;
import app.util.AppHelpers;
import lazylayout.LayoutMeasureScope;
import measure.Measurable;
import ui.AlignmentRule;
import units.ConstraintsUtil;
import units.Direction;

public final class LazyMeasureContext {
    public final LayoutMeasureScope measureScope;
    public final int itemCount;
    public final int spacing;
    public final AlignmentRule alignment;
    public final int beforeContentPadding;
    public final int afterContentPadding;
    public final long mainAxisLength;
    public final ContentSettings state;
    public final long childConstraints;
    public final ItemProvider itemProvider;
    public final LayoutMeasureScope layoutScope;

    public LazyMeasureContext(long j2, ItemProvider itemProvider, LayoutMeasureScope measureScope, int itemCount, int spacing, AlignmentRule alignment, int beforeContentPadding, int afterContentPadding, long mainAxisLength, ContentSettings contentSettings) {
        this.measureScope = measureScope;
        this.itemCount = itemCount;
        this.spacing = spacing;
        this.alignment = alignment;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.mainAxisLength = mainAxisLength;
        this.state = contentSettings;
        this.itemProvider = itemProvider;
        // layoutScope refers to the same scope object as measureScope.
        this.layoutScope = measureScope;
        // Built from the incoming maximum width, with Integer.MAX_VALUE as the other bound.
        this.childConstraints = AppHelpers.createBoundedConstraints(ConstraintsUtil.maxWidth(j2), Integer.MAX_VALUE, 5);
    }

    public final DecodedResult measureItem(long maxMainAxisSize, int index) {
        ItemProvider provider = this.itemProvider;
        // Despite the local names, the first value is the item's key and the second is its content
        // type from the interval's type factory.
        Object contentType = provider.getOrCreateItem(index);
        Object itemType = provider.getItem(index);
        LayoutMeasureScope scope = this.layoutScope;
        HashMap hashmap = scope.placeablesCache;
        List paddedParts = (List) hashmap.get(index);
        // Measure the item's children once and cache the placeables by index.
        if (paddedParts == null) {
            ItemProvider scopeProvider = scope.itemProvider;
            Object key2 = scopeProvider.getOrCreateItem(index);
            Object itemType2 = scopeProvider.getItem(index);
            BiFunction content = scope.contentFactory.getContent(key2, index, itemType2);
            // Each resulting measurable is measured with the maxMainAxisSize value passed in, not
            // with childConstraints.
            List l = scope.subcomposeScope.subcompose(key2, content);
            ArrayList arrayList = new ArrayList(l.size());
            int size = l.size();
            for (int n = 0; n < size; n++) {
                arrayList.add(((Measurable) l.get(n)).measure(maxMainAxisSize));
            }
            hashmap.put(index, arrayList);
            paddedParts = arrayList;
        }
        // The last item gets no trailing spacing. With itemCount 5, index 4 gets 0 and indices 0
        // to 3 get spacing.
        int itemSpacing = index == this.itemCount + -1 ? 0 : this.spacing;
        LayoutMeasureScope outerScope = this.measureScope;
        Direction layoutDirection = outerScope.subcomposeScope.getLayoutDirection();
        androidx.compose.foundation.lazy.layout.a_2 lazyLayoutItemAnimator = this.state.itemAnimator;
        AlignmentRule alignment2 = this.alignment;
        int i2 = this.beforeContentPadding;
        int i3 = this.afterContentPadding;
        long j2 = this.mainAxisLength;
        return new DecodedResult(index, paddedParts, alignment2, layoutDirection, i2, i3, itemSpacing, j2, contentType, itemType, lazyLayoutItemAnimator, maxMainAxisSize);
    }
}
