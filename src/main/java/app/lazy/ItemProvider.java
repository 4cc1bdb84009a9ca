/*
 * Supplies the items of a lazy list built by an IntervalBuilder. It counts items from the
 * builder's running offset and finds the interval holding a global index to produce content types
 * and keys. It renders one item inside a compose group, wrapped by PinnableItems using the state's
 * pinned items. Keys come first from the cached key array in keyIndexMap, then from the interval's
 * key factory, then from a DefaultKey. Equality depends only on the IntervalBuilder.
 */
package app.lazy;

import collections.IntervalList;
import composables.LambdaFactory;
import functions.FontCallback;
import internal.Checks;
import layout.IndexedContent;
import lazylayout.DefaultKey;
import lazylayout.Interval;
import lazylayout.PinnableItems;
import runtime.ComposeSession;
import runtime.ScopeUpdate;

public final class ItemProvider {
    public final ContentSettings state;
    public final IntervalBuilder intervalBuilder;
    public final CoroutineScopeHolder scopeHolder;
    public final IntervalList keyIndexMap;

    public ItemProvider(ContentSettings contentSettings, IntervalBuilder intervalBuilder, CoroutineScopeHolder coroutineScopeHolder, IntervalList keyIndexMap) {
        this.state = contentSettings;
        this.intervalBuilder = intervalBuilder;
        this.scopeHolder = coroutineScopeHolder;
        this.keyIndexMap = keyIndexMap;
    }

    public final void renderItem(int i, int i2, ComposeSession composer, Object obj) {
        composer.startGroup(-462424778);
        // Builds change bits per argument: the index adds 4 if changed and 2 if not, the key adds
        // 32 or 16, this provider adds 256 or 128, and the caller's bits are ORed in.
        int i3 = (composer.changedInt(i) ? 4 : 2) | i2 | (composer.changedObject(obj) ? 32 : 16) | (composer.changedInstance(this) ? 256 : 128);
        // With nothing changed and no caller bits, i3 is 2|16|128 = 146, so the body is skipped
        // when the composer allows it.
        if ((i3 & 147) != 146 || !composer.isSkipping()) {
            // The shifts swap the key and index bit pairs into pinnableItem's parameter order. Key
            // bits 32 or 16 become 4 or 2, and index bits 4 or 2 become 32 or 16.
            PinnableItems.pinnableItem(obj, i, this.state.pinnedItems, LambdaFactory.create(-824725566, new IndexedContent(i, 1, this), composer), composer, ((i3 >> 3) & 14) | 3072 | ((i3 << 3) & 112));
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endGroup();
        if (scopeUpdate != null) {
            // Registers a restart block that re-runs this method with the same index and key.
            scopeUpdate.block = new ItemContentLambda(this, i, obj, i2);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemProvider)) {
            return false;
        }
        return Checks.areEqual(this.intervalBuilder, ((ItemProvider) obj).intervalBuilder);
    }

    @Override
    public final int hashCode() {
        return this.intervalBuilder.hashCode();
    }

    public final Object getItem(int i) {
        IntervalBuilder intervalBuilder = this.intervalBuilder;
        intervalBuilder.getClass();
        Interval interval = intervalBuilder.intervals.intervalAt(i);
        // The type factory receives the index local to the interval. For example, global index 7
        // in an interval starting at 5 gets 2.
        return ((FontCallback) interval.value.typeFactory).invoke(i - interval.startIndex);
    }

    public final int getItemCount() {
        IntervalBuilder intervalBuilder = this.intervalBuilder;
        intervalBuilder.getClass();
        // The running offset equals the sum of all interval sizes.
        return intervalBuilder.intervals.offset;
    }

    public final Object getOrCreateItem(int i) {
        Object obj;
        IntervalList keyIndexMap = this.keyIndexMap;
        // The cached keys cover indices starting at keyIndexMap.offset. With offset 10 and five
        // keys, index 12 reads keys[2], while 9 or 15 fall through, as does a null entry.
        int i2 = i - keyIndexMap.offset;
        if (i2 < 0) {
            obj = null;
        } else {
            Object[] keys = (Object[]) keyIndexMap.keys;
            Checks.checkParameter(keys, "<this>");
            obj = i2 > keys.length + -1 ? null : keys[i2];
        }
        if (obj != null) {
            return obj;
        }
        IntervalBuilder intervalBuilder = this.intervalBuilder;
        intervalBuilder.getClass();
        Interval interval = intervalBuilder.intervals.intervalAt(i);
        int i3 = i - interval.startIndex;
        FontCallback keyFactory = (FontCallback) interval.value.keyFactory;
        Object key = keyFactory == null ? null : keyFactory.invoke(i3);
        // Without a key factory, or when the factory returns null, the key is a DefaultKey of the
        // global index.
        if (key == null) {
            key = new DefaultKey(i);
        }
        return key;
    }
}
