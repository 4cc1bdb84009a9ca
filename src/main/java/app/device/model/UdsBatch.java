package app.device.model;

import java.util.List;

/** K-line and Ethernet messages of one event 176; times as in Batch. */
public final class UdsBatch {
    public final long baseTime;
    public final List<UdsFrame> frames;

    public UdsBatch(long baseTime, List<UdsFrame> frames) {
        this.baseTime = baseTime;
        this.frames = frames;
    }
}
