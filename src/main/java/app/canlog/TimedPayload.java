package app.canlog;

/**
 * As filled by SampleCollector, timestamp is relative to that collector's timeOffset.
 */
public final class TimedPayload {
    public final byte[] payload;
    public final long timestamp;

    public TimedPayload(long timestamp, byte[] dados) {
        G1.j_2.e(dados, "dados");
        this.timestamp = timestamp;
        this.payload = dados;
    }
}
