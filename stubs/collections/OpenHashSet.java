// Stand-in: androidx.collection's MutableScatterSet under a made-up name: elements in slots, one metadata byte per slot (0x80 empty, below 0x80 full), groups of 8 slots per word, capacity 2^n - 1.
package collections;

import java.util.Arrays;
import java.util.Objects;

public class OpenHashSet {
    public Object[] elements;
    public long[] metadata;
    public int size;

    public OpenHashSet() {
        allocate(7);
    }

    void allocate(int capacity) {
        elements = new Object[capacity];
        metadata = new long[(capacity + 15) / 8];
        Arrays.fill(metadata, 0x8080808080808080L);
        size = 0;
    }

    boolean full(int slot) {
        return (metadata[slot >> 3] >> ((slot & 7) << 3) & 0xFF) < 0x80;
    }

    public boolean add(Object element) {
        if (contains(element)) return false;
        if (size == elements.length) {
            Object[] old = elements;
            allocate(old.length * 2 + 1);
            for (Object o : old) add(o);
        }
        // Takes the first free slot in a linear scan and writes a zero metadata byte, whereas
        // MutableScatterSet picks the slot by hash and stores seven hash bits there.
        int slot = 0;
        while (full(slot)) slot++;
        elements[slot] = element;
        metadata[slot >> 3] &= ~(0xFFL << ((slot & 7) << 3));
        size++;
        return true;
    }

    public boolean contains(Object element) {
        for (int i = 0; i < elements.length; i++) if (full(i) && Objects.equals(elements[i], element)) return true;
        return false;
    }

    public void clear() {
        Arrays.fill(elements, null);
        Arrays.fill(metadata, 0x8080808080808080L);
        size = 0;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public boolean isNotEmpty() {
        return size != 0;
    }
}
