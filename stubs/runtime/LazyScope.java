// Stands in for Compose's LazyListScope and LazyItemScope: records items(count, key, content) for the column to compose.
package runtime;

import java.util.ArrayList;

public final class LazyScope implements app.lazy.g_2, s.c_2 {
    final ArrayList<Object> items = new ArrayList<>();

    public void items(int count, Object key, Object content) {
        items.add(count);
        items.add(key);
        items.add(content);
    }
}
