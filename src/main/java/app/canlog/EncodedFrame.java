/*
 * Immutable table row: every field is final and set once, and both the data array and byteStats
 * keep the references the caller passes.
 */
package app.canlog;

import java.util.List;

public final class EncodedFrame {
    public final int frameLength;
    public final long id;
    public final int channel;
    public final float hz;
    public final byte[] lastData;
    public final List<ByteSummary> byteStats;
    public final long frameCount;
    public final boolean extended;

    /** One ID of the table with the statistics of its first 8 data bytes. */
    public EncodedFrame(int channel, long id, boolean extended, int frameLength, byte[] dados, long frameCount, float hz, List<ByteSummary> byteStats) {
        G1.j_2.e(dados, "dados");
        this.channel = channel;
        this.id = id;
        this.extended = extended;
        this.frameLength = frameLength;
        // Later writes the caller makes to this array show through lastData.
        this.lastData = dados;
        this.frameCount = frameCount;
        this.hz = hz;
        this.byteStats = byteStats;
    }
}
