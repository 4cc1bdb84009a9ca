package app.canlog;

import java.util.ArrayDeque;

/**
 * Per-stream counters held by StatsTracker; samples is the history cut into windowed snapshots.
 */
public final class StreamStats {
    public long maxTimestamp;
    public long minTimestamp;
    public long totalBytes;
    public int windowSize;
    public long lostCount;
    public long droppedCount;
    public int sequenceGaps;
    public final ArrayDeque samples = new ArrayDeque();
}
