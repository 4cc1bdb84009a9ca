/*
 * Collects item intervals for a lazy list. The constructor runs the content callback against the
 * new builder, and each addItems call appends a run of items that starts at the running item
 * total.
 */
package app.lazy;

import collections.IntervalList;
import collections.Strings;
import composables.ComposableLambda;
import functions.FontCallback;
import items.IntervalContent;
import lazylayout.Interval;
import vectors.ObjectVector;

public final class IntervalBuilder {
    public final IntervalList intervals;

    public IntervalBuilder(FontCallback content) {
        IntervalList intervalList = new IntervalList();
        intervalList.intervals = new ObjectVector(new Interval[16]);
        this.intervals = intervalList;
        // content runs only after intervals is assigned, because its addItems calls write into
        // that list.
        content.invoke(this);
    }

    public final void addItems(int i, FontCallback key, FontCallback contentType, ComposableLambda itemContent) {
        IntervalContent intervalContent = new IntervalContent(key, contentType, itemContent);
        IntervalList intervalList = this.intervals;
        intervalList.getClass();
        if (i < 0) {
            throw new IllegalArgumentException(Strings.concat("size should be >=0, but was ", i).toString());
        } else if (i != 0) {
            Interval interval = new Interval(intervalList.offset, i, intervalContent);
            intervalList.offset += i;
            ((ObjectVector) intervalList.intervals).add(interval);
        }
    }

    public static void addItemsWithDefaults(IntervalBuilder intervalBuilder, int i, FontCallback key, ComposableLambda itemContent, int mask) {
        // Bit 2 of mask discards the given key, and the content type is always Unit.DEFAULT.
        if ((mask & 2) != 0) {
            key = null;
        }
        intervalBuilder.addItems(i, key, Unit.DEFAULT, itemContent);
    }
}
