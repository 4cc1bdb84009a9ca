/*
 * Keeps per-stream statistics keyed by stream id, plus at most one pending BackupWriter.
 * snapshotStats reads a stream's counters and recent frames into a ResponseData while holding
 * lock.
 */
package app.canlog;

import java.util.ArrayDeque;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

/**
 * statsByTrack is read under lock; recorder is volatile so hasPending needs no lock.
 */
public final class StatsTracker {
    public final Object lock = new Object();
    public final HashMap<Integer, StreamStats> statsByTrack = new HashMap<>();

    public volatile BackupWriter recorder;

    public final boolean hasPending() {
        return this.recorder != null;
    }

    /**
     * Clears recorder and closes the writer before returning it; returns null when nothing is
     * pending.
     */
    public final BackupWriter takePending() {
        BackupWriter backupWriter = this.recorder;
        if (backupWriter == null) {
            return null;
        }
        // Cleared before close, so if close throws, hasPending already reports false.
        this.recorder = null;
        backupWriter.close();
        return backupWriter;
    }

    public final ResponseData snapshotStats(int streamId, int windowSize) {
        ResponseData snapshot;
        synchronized (this.lock) {
            StreamStats stats = (StreamStats) this.statsByTrack.get(streamId);
            if (stats == null) {
                // An unknown stream id yields zero counts and a zero rate instead of null.
                snapshot = new ResponseData(t1.s_2.d, 0L, 0L, 0);
            } else {
                ArrayDeque deque = stats.recentFrames;
                // drop keeps the newest windowSize frames: with 10 queued and windowSize 4 it
                // skips 6, and a window larger than the queue clamps the skip to 0 so all frames
                // are kept. The list is built before the lock is released.
                snapshot = new ResponseData(
                        CollectionsKt.drop(deque, Math.max(0, deque.size() - windowSize)),
                        stats.frameCount,
                        stats.byteCount,
                        stats.framesPerSecond);
            }
        }
        return snapshot;
    }
}
