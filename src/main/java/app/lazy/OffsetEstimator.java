/*
 * Gives the scroll offset of an item from the last measure result. It uses the laid-out offset
 * when the item is visible and an estimate from the average item size otherwise.
 */
package app.lazy;

import java.util.Iterator;
import java.util.List;

import runtime.IntHolder;

public final class OffsetEstimator {
    public final ContentSettings state;

    public OffsetEstimator(ContentSettings contentSettings) {
        this.state = contentSettings;
    }

    /**
     * Returns the scroll position's current index, which the estimate uses as its starting item.
     */
    public final int getBeforeContentPadding() {
        return ((IntHolder) this.state.scrollPosition.indexState).get();
    }

    public float getOffsetForIndex(int i) {
        Object obj;
        ContentSettings contentSettings = this.state;
        MeasureResult measureState = contentSettings.getMeasureResult();
        // With nothing laid out there is no size to average, so the offset is 0.
        if (((List) measureState.visibleItems).isEmpty()) {
            return 0.0f;
        }
        List list = (List) measureState.visibleItems;
        Iterator it = list.iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (((DecodedResult) obj).index == i) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        DecodedResult item = (DecodedResult) obj;
        if (item != null) {
            return item.offset;
        }
        // The item is not laid out: estimate its offset from the average item size.
        List list2 = (List) measureState.visibleItems;
        int size = list2.size();
        int i2 = 0;
        for (int i3 = 0; i3 < size; i3++) {
            i2 += ((DecodedResult) list2.get(i3)).size;
        }
        // The integer average plus spacing is scaled by the distance from the scroll index, less
        // the scroll offset. Sizes 100, 120 and 80 with spacing 8, index 10, scroll index 4 and
        // offset 30 give 6 * 108 - 30 = 618.
        int size2 = (i2 / list.size()) + measureState.mainAxisSpacing;
        return (float) ((i - getBeforeContentPadding()) * size2) - ((IntHolder) contentSettings.scrollPosition.offsetState).get();
    }
}
