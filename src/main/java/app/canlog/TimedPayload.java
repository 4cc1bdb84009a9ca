/*
 * Pairs a payload with its timestamp; SampleCollector stores one per accepted frame.
 */
package app.canlog;

public final class TimedPayload {
    public final byte[] data;
    public final long timestampUs;

    public TimedPayload(long timestampUs, byte[] dados) {
        G1.j_2.e(dados, "dados");
        this.timestampUs = timestampUs;
        this.data = dados;
    }
}
