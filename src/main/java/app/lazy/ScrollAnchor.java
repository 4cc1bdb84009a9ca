/*
 * Mutable holder pairing an offset observer with an item index and a pinned flag.
 */
package app.lazy;

import lazylayout.Observer;

public final class ScrollAnchor {
    public Observer offset;
    public int index;
    public boolean pinned;
}
