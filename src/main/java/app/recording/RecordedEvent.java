/*
 * Value type for one recorded event: a timestamp in timestampMs and a text, compared field by
 * field.
 */
package app.recording;

public final class RecordedEvent {

    public final long timestampMs;
    public final String text;

    public RecordedEvent(long j, String str) {
        this.timestampMs = j;
        this.text = str;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecordedEvent)) {
            return false;
        }
        RecordedEvent eventoRec = (RecordedEvent) other;
        return this.timestampMs == eventoRec.timestampMs && G1.Intrinsics.areEqual(this.text, eventoRec.text);
    }

    public final int hashCode() {
        // Timestamp hash times 31 plus the text hash, matching the two fields equals compares; a
        // null text makes this throw.
        return this.text.hashCode() + (Long.hashCode(this.timestampMs) * 31);
    }

    public final String toString() {
        return "EventoRec(tMs=" + this.timestampMs + ", texto=" + this.text + ")";
    }
}
