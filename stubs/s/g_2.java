// Stands in for Compose's LazyListScope under its R8 name; b and a = items(count, key, itemContent) (a with a content type, not used).
package s;

public interface g_2 {
    static void b(g_2 scope, int count, Object key, Object itemContent, int defaults) {
        ((runtime.LazyScope) scope).items(count, key, itemContent);
    }

    default void a(int count, Object key, Object contentType, Object itemContent) {
        b(this, count, key, itemContent, 0);
    }
}
