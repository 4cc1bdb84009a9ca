package app.canlog;

import java.util.List;

/** Live snapshot for the screens: the ID table, the latest events, bus counters and the recording totals. */
public final class RecordingState2 {
    public final List<FrameHeader> ids;
    public final List<PacketEvent> events;
    public final long totalFrames;
    public final int framesPerSecond;
    public final long lost;
    public final long errors;
    public final AnalysisSession session;

    public RecordingState2(List<FrameHeader> ids, List<PacketEvent> events, long totalFrames, int framesPerSecond,
            long lost, long errors, AnalysisSession session) {
        this.ids = ids;
        this.events = events;
        this.totalFrames = totalFrames;
        this.framesPerSecond = framesPerSecond;
        this.lost = lost;
        this.errors = errors;
        this.session = session;
    }

    /** The same snapshot with other recording totals. */
    public RecordingState2 copy(AnalysisSession session) {
        return new RecordingState2(ids, events, totalFrames, framesPerSecond, lost, errors, session);
    }
}
