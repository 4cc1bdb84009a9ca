package app.canlog;

import java.util.List;

/** Snapshot of one K-line or Ethernet stream: its latest messages and counters. */
public final class ResponseData {
    public final List<DataChunk> recent;
    public final long frameCount;
    public final long byteCount;
    public final int framesPerSecond;

    public ResponseData(List<DataChunk> recent, long frameCount, long byteCount, int framesPerSecond) {
        this.recent = recent;
        this.frameCount = frameCount;
        this.byteCount = byteCount;
        this.framesPerSecond = framesPerSecond;
    }
}
