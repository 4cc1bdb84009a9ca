// Stands in for Compose's LazyListScope under its R8 name; b = items(count, key, itemContent).
package s;

public interface g_2 {
    static void b(g_2 scope, int count, Object key, Object itemContent, int defaults) {
        ((runtime.LazyScope) scope).items(count, key, itemContent);
    }
}
