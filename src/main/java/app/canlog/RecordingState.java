/*
 * An immutable value object that holds bus and recording counters; it only stores the ten values
 * its constructor receives.
 */
package app.canlog;

/** Bus and recording state as the analyst's status tool reports it. */
public final class RecordingState {
    public final int identifiers;
    public final long framesSeen;
    public final long networkLosses;
    public final long busErrors;
    public final boolean baseMarked;
    /** Null when nothing is being recorded. */
    public final Long recordedFrames;
    public final double recordedSeconds;
    public final boolean recording;
    public final long lostFrames;
    public final int parts;

    public RecordingState(int identifiers, long framesSeen, long networkLosses, long busErrors, boolean baseMarked,
            Long recordedFrames, double recordedSeconds, boolean recording, long lostFrames, int parts) {
        this.identifiers = identifiers;
        this.framesSeen = framesSeen;
        this.networkLosses = networkLosses;
        this.busErrors = busErrors;
        this.baseMarked = baseMarked;
        // recordedFrames is the only boxed field, so it alone can hold null; callers must check it
        // before unboxing it, or a NullPointerException follows.
        this.recordedFrames = recordedFrames;
        this.recordedSeconds = recordedSeconds;
        this.recording = recording;
        this.lostFrames = lostFrames;
        this.parts = parts;
    }
}
