package app.monitor;

/** A recording in a list that RecordingComparator orders by descending sortKey. */
public final class RecordingEntry {
    public final long sortKey;

    public RecordingEntry(long sortKey) {
        this.sortKey = sortKey;
    }
}
