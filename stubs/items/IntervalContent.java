// Stand-in: foundation's LazyListInterval under a made-up name: key and content-type factories and the item content.
package items;

public final class IntervalContent {
    public final Object keyFactory, typeFactory, item;

    public IntervalContent(Object keyFactory, Object typeFactory, Object item) {
        this.keyFactory = keyFactory;
        this.typeFactory = typeFactory;
        this.item = item;
    }
}
