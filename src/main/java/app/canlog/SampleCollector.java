/*
 * Callback that keeps the newest samples of one identifier in a bounded RingBuffer. Each invoke
 * passes a frame through filters set at construction: flag bits, key against expectedValue, value
 * against requiredFlags, and bit 0 of the flags against requiredKeyFlag; a null filter accepts
 * anything. An accepted payload is appended with its time shifted back by timeOffset.
 */
package app.canlog;

import java.io.Serializable;

import app.util.Callback;
import app.util.RingBuffer;

public final class SampleCollector implements Callback {
    public final RingBuffer buffer;
    public final Boolean requiredKeyFlag;
    public final Integer requiredFlags;
    public final long timeOffset;
    public final long expectedValue;
    public final int maxSamples;

    public SampleCollector(RingBuffer buffer, int maxSamples, long timeOffset, long expectedValue, Integer requiredFlags, Boolean requiredKeyFlag) {
        this.buffer = buffer;
        this.maxSamples = maxSamples;
        this.timeOffset = timeOffset;
        this.expectedValue = expectedValue;
        this.requiredFlags = requiredFlags;
        this.requiredKeyFlag = requiredKeyFlag;
    }

    @Override // app.util.Callback
    public final Object invoke(Long time, Integer value, Integer flags, Object key, Serializable serializable) {
        long longValue = time.longValue();
        int intValue = value.intValue();
        int flagBits = flags.intValue();
        long keyValue = ((Long) key).longValue();
        byte[] data = (byte[]) serializable;
        // Frames with bit 6 or bit 7 set (mask 192) are ignored; for example flags 0x41 fail and
        // 0x01 pass.
        if ((flagBits & 192) == 0) {
            boolean keyFlag = (flagBits & 1) != 0;
            if (keyValue == this.expectedValue) {
                Integer required = this.requiredFlags;
                if (required == null || intValue == required.intValue()) {
                    Boolean requiredFlag = this.requiredKeyFlag;
                    if (requiredFlag == null || Boolean.valueOf(keyFlag).equals(requiredFlag)) {
                        RingBuffer ringBuffer = this.buffer;
                        int size = ringBuffer.size;
                        // With maxSamples 3 and three samples held, one is removed before the add,
                        // so the size stays at 3.
                        if (size >= this.maxSamples) {
                            ringBuffer.removeFirst();
                        }
                        ringBuffer.addLast(new TimedPayload(longValue - this.timeOffset, data));
                    }
                }
            }
        }
        return s1.n_2.a;
    }
}
