// Stands in for Compose's LazyListScope under an R8 name in this package; b = items(count, key, itemContent).
package app.lazy;

public interface g_2 extends s.g_2 {
    static void b(g_2 scope, int count, Object key, Object itemContent, int defaults) {
        s.g_2.b(scope, count, key, itemContent, defaults);
    }
}
