/*
 * Holds an immutable pair of a fall count and a duration in milliseconds, with equals, hashCode
 * and toString based on both values.
 */
package app.recording;

// Quantidade de quedas e a sua duração em milissegundos.
public final class FallRecord {
    public final int count;
    public final long durationMs;

    public FallRecord() {
        // The no-argument form gives zero falls and 0 ms; the two-argument constructor takes the
        // duration first, then the count.
        this(0L, 0);
    }

    public FallRecord(long j, int i) {
        this.count = i;
        this.durationMs = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FallRecord)) {
            return false;
        }
        FallRecord fallRecord = (FallRecord) obj;
        return this.count == fallRecord.count && this.durationMs == fallRecord.durationMs;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the count hash plus the duration hash; e.g. count 2 and duration 5
        // give 62 + 5 = 67.
        return Long.hashCode(this.durationMs) + (Integer.hashCode(this.count) * 31);
    }

    @Override
    public final String toString() {
        return "Quedas(quantas=" + this.count + ", ms=" + this.durationMs + ")";
    }
}
