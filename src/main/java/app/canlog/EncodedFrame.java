package app.canlog;

import java.util.ArrayList;

public final class EncodedFrame {
    public final int flags;
    public final long timestamp;
    public final int version;
    public final float quality;
    public final byte[] payload;
    public final ArrayList fragments;
    public final long duration;
    public final boolean keyFrame;

    /**
     * FrameHeader's fields plus fragments; timestamp and duration are both long, so swapping those
     * arguments still compiles.
     */
    public EncodedFrame(int version, long timestamp, boolean keyFrame, int flags, byte[] dados, long duration, float quality, ArrayList fragments) {
        G1.j_2.e(dados, "dados");
        this.version = version;
        this.timestamp = timestamp;
        this.keyFrame = keyFrame;
        this.flags = flags;
        this.payload = dados;
        this.duration = duration;
        this.quality = quality;
        this.fragments = fragments;
    }
}
