// Stand-in: kotlin.collections.ArrayDeque under a made-up name (size = its size); the real deque holds the items.
package app.util;

import java.util.AbstractCollection;
import java.util.Iterator;
import kotlin.collections.ArrayDeque;

/**
 * Here add throws UnsupportedOperationException, unlike kotlin's ArrayDeque, which appends.
 */
public class RingBuffer extends AbstractCollection<Object> {
    private final ArrayDeque<Object> items = new ArrayDeque<>();
    public int size;

    public void addLast(Object value) {
        items.addLast(value);
        resized();
    }

    public Object removeFirst() {
        Object value = items.removeFirst();
        resized();
        return value;
    }

    protected void resized() {
        size = items.size();
    }

    @Override
    public Iterator<Object> iterator() {
        return items.iterator();
    }

    @Override
    public int size() {
        return items.size();
    }
}
