package app.device.model;

import java.util.List;

/** CAN frames of one event 160; each frame's time is baseTime + timeOffset (board µs). */
public final class Batch {
    public final long baseTime;
    public final List<CanFrame> frames;

    public Batch(long baseTime, List<CanFrame> frames) {
        this.baseTime = baseTime;
        this.frames = frames;
    }
}
