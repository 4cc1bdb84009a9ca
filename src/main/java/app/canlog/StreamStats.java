package app.canlog;

import java.util.ArrayDeque;

/**
 * Per-stream counters held by StatsTracker, and the latest messages of the stream.
 */
public final class StreamStats {
    public long rateWindowStart;
    public long frameCount;
    public long byteCount;
    public int framesPerSecond;
    public long seqTotal;
    public long flaggedCount;
    public int rateWindowCount;
    public final ArrayDeque<DataChunk> recentFrames = new ArrayDeque<>();
}
