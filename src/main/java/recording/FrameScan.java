package recording;

/** What a scan of a part's records found: how many, the first and last timestamps, where they end. */
public final class FrameScan {
    public final long count;
    public final long firstTimestamp;
    public final long lastTimestamp;
    public final long endOffset;

    public FrameScan(long count, long firstTimestamp, long lastTimestamp, long endOffset) {
        this.count = count;
        this.firstTimestamp = firstTimestamp;
        this.lastTimestamp = lastTimestamp;
        this.endOffset = endOffset;
    }
}
