package app.recorder;

import java.util.List;

/** The card as /api/cartao describes it: its recordings, whether a card is there, its size and free space, and whether it records. */
public final class ItemsHolder {
    /**
     * Stored as Object even though the constructor takes a List, so readers must cast it back.
     */
    public final Object items;
    public final int present;
    public final long totalMb;
    public final long freeMb;
    public final int recording;

    public ItemsHolder(List items, int present, long totalMb, long freeMb, int recording) {
        this.items = items;
        this.present = present;
        this.totalMb = totalMb;
        this.freeMb = freeMb;
        this.recording = recording;
    }
}
