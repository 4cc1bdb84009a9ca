// Stand-in: foundation's lazy-list item content under a made-up name: composes the item at index from its interval.
package layout;

public final class IndexedContent implements F1.e_2 {
    final int index;
    final app.lazy.ItemProvider provider;

    public IndexedContent(int index, int kind, app.lazy.ItemProvider provider) {
        this.index = index;
        this.provider = provider;
    }

    @Override
    public Object g(Object composer, Object changed) {
        lazylayout.Interval interval = provider.intervalBuilder.intervals.intervalAt(index);
        runtime.Composer.call(interval.value.item, null, index - interval.startIndex, (runtime.Composer) composer);
        return s1.n_2.a;
    }
}
