// Stand-in: foundation's LazyLayoutPinnableItem under a made-up name; the renderer pins nothing and composes the content.
package lazylayout;

public final class PinnableItems {
    public static void pinnableItem(Object key, int index, Object pinnedItems, Object content, runtime.Composer c, int changed) {
        runtime.Composer.call(content, null, null, c);
    }
}
