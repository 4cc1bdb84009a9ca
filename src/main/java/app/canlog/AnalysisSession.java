package app.canlog;

/** Totals of the phone recording: parts, records, span, size, losses and its state. */
public final class AnalysisSession {
    public final int partCount;
    public final long records;
    public final double durationSeconds;
    public final long sizeBytes;
    public final long lost;
    /** The current chunk still takes frames. */
    public final boolean active;
    /** A full chunk is being written out as a part. */
    public final boolean savingPart;
    /** Memory filled with no directory to rotate into, so recording stopped. */
    public final boolean stoppedFull;

    public AnalysisSession(int partCount, long records, double durationSeconds, long sizeBytes, long lost,
            boolean active, boolean savingPart, boolean stoppedFull) {
        this.partCount = partCount;
        this.records = records;
        this.durationSeconds = durationSeconds;
        this.sizeBytes = sizeBytes;
        this.lost = lost;
        this.active = active;
        this.savingPart = savingPart;
        this.stoppedFull = stoppedFull;
    }
}
