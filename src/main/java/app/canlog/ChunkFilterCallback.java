package app.canlog;

/**
 * Adapter that filters replayed records by a target kind.
 *
 * A record is forwarded to [sink] only when the part's metadata maps its
 * channel to [kind].
 */
public final class ChunkFilterCallback implements F1.h_2 {
    public final PartFile part; /** Part whose metadata maps stored channel IDs. */
    public final int kind;        /** The kind to forward to [sink]; other records are dropped. */
    public final F1.g_2 sink; /** Sink that receives the individual records. */

    public ChunkFilterCallback(PartFile part, int kind, F1.g_2 sink) {
        this.part = part;
        this.kind = kind;
        this.sink = sink;
    }

    @Override
    public final Object d(Object l, Object channel, Object length, Object obj, Object payload) {
        long timestamp = (Long) l;
        int channelIndex = (Integer) channel;
        ((Number) obj).longValue();
        byte[] data = (byte[]) payload;
        Object mapped = t1.k_2.y(channelIndex, this.part.metadata);
        // Channels missing from metadata count as kind 0, so a filter for kind 0 also forwards
        // unmapped channels.
        if ((mapped != null ? ((Integer) mapped).intValue() : 0) == this.kind) {
            this.sink.e(Long.valueOf(timestamp), channel, length, data);
            return s1.n_2.a;
        }
        // Filtered-out records are dropped silently; the return value is the same either way.
        return s1.n_2.a;
    }
}
