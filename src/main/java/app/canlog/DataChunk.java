/*
 * Holds one timestamped block of payload bytes with its channel count and depth; payload keeps the
 * caller's array rather than a copy.
 */
package app.canlog;

public final class DataChunk {
    public final int channels;
    public final byte[] payload;
    public final int depth;
    public final long timestamp;

    public DataChunk(long timestamp, int channels, int depth, byte[] dados) {
        G1.j_2.e(dados, "dados");
        this.timestamp = timestamp;
        this.channels = channels;
        this.depth = depth;
        this.payload = dados;
    }
}
