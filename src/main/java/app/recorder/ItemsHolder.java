package app.recorder;

import java.util.List;

public final class ItemsHolder {
    /**
     * Stored as Object even though the constructor takes a List, so readers must cast it back.
     */
    public final Object items;

    public ItemsHolder(List items) {
        this.items = items;
    }
}
