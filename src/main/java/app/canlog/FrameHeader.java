/*
 * Immutable header of one frame: version, timestamp, key-frame mark, flag bits, payload, duration
 * and quality, each set once; the payload keeps the caller's array.
 */
package app.canlog;

public final class FrameHeader {
    public final float quality;
    public final byte[] payload;
    public final long timestamp;
    public final long duration;
    public final int version;
    public final boolean keyFrame;
    public final int flags;

    public FrameHeader(int version, long timestamp, boolean keyFrame, int flags, byte[] dados, long duration, float quality) {
        G1.j_2.e(dados, "dados");
        this.version = version;
        this.timestamp = timestamp;
        this.keyFrame = keyFrame;
        this.flags = flags;
        this.payload = dados;
        this.duration = duration;
        this.quality = quality;
    }
}
