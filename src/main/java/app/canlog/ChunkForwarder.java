/*
 * Forwards replayed records to [next], except records on channel 254, which it drops. When the
 * part has a header, it also drops any record whose metadata entry for the channel is present and
 * nonzero. Headerless parts forward every other record.
 */
package app.canlog;

import java.io.Serializable;

public final class ChunkForwarder implements F1.h_2 {
    public final PartFile part;
    public final F1.h_2 next;

    public ChunkForwarder(PartFile part, F1.h_2 callback) {
        this.part = part;
        this.next = callback;
    }

    @Override
    public final Object d(Object l, Object channel, Object length, Object obj, Object payload) {
        long timestamp = (Long) l;
        int i = (Integer) channel;
        ((Number) obj).longValue();
        byte[] data = (byte[]) payload;
        // Channel 254 is consumed here and never reaches [next], whatever the header says.
        if (i == 254) {
            return s1.n_2.a;
        }
        Object code = null;
        if (this.part.hasHeader) {
            Object entry = t1.k_2.y(i, this.part.metadata);
            if (entry != null) {
                code = (Integer) entry;
            }
            if ((code != null ? ((Number) code).intValue() : 0) == 0) {
                this.next.d(Long.valueOf(timestamp), Integer.valueOf(i), length, obj, data);
                return s1.n_2.a;
            }
        } else {
            this.next.d(Long.valueOf(timestamp), Integer.valueOf(i), length, obj, data);
        }
        return s1.n_2.a;
    }
}
