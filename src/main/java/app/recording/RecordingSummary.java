/*
 * Value describing a recording's progress: whether it is running, record and lost counts, byte
 * total, part count and an optional error. ObserveRecordingStateSuspend compares two of these,
 * reading recording and records to find start and stop edges. equals and hashCode cover all six
 * fields, and toString labels them in Portuguese under ResumoG2.
 */
package app.recording;

public final class RecordingSummary {
    public final long bytes;
    public final String error;
    public final long lost;
    public final int parts;
    public final boolean recording;
    public final long records;

    /**
     * The argument order is recording, records, lost, bytes, parts, error. records, lost and bytes
     * are all long, so swapping them still compiles.
     */
    public RecordingSummary(boolean recording, long records, long lost, long bytes, int parts, String error) {
        this.recording = recording;
        this.records = records;
        this.lost = lost;
        this.bytes = bytes;
        this.parts = parts;
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecordingSummary)) {
            return false;
        }
        RecordingSummary summary = (RecordingSummary) obj;
        boolean otherRecording = summary.recording;
        boolean ownRecording = this.recording;
        if (ownRecording != otherRecording) {
            return false;
        }
        long otherRecords = summary.records;
        long ownRecords = this.records;
        if (ownRecords != otherRecords) {
            return false;
        }
        long otherLost = summary.lost;
        long ownLost = this.lost;
        if (ownLost != otherLost) {
            return false;
        }
        long otherBytes = summary.bytes;
        long ownBytes = this.bytes;
        if (ownBytes != otherBytes) {
            return false;
        }
        int otherParts = summary.parts;
        int ownParts = this.parts;
        if (ownParts != otherParts) {
            return false;
        }
        String otherError = summary.error;
        String ownError = this.error;
        if (!G1.j_2.a(ownError, otherError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.recording);
        // The hash starts from recording's Boolean hash times 31; false gives 1237 * 31 = 38347.
        // It then feeds records, lost and bytes, in that order, to B.m_2.b with 31, and parts to
        // m.j_2.a.
        int combined = B.m_2.b(B.m_2.b(B.m_2.b(hashCode * 31, 31, this.records), 31, this.lost), 31, this.bytes);
        int withParts = m.j_2.a(this.parts, combined, 31);
        String error = this.error;
        // error is the only field that may be null in the hash; in that case it adds 0.
        return withParts + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ResumoG2(gravando=");
        sb.append(this.recording);
        sb.append(", registros=");
        sb.append(this.records);
        sb.append(", perdidos=");
        sb.append(this.lost);
        sb.append(", bytes=");
        sb.append(this.bytes);
        sb.append(", partes=");
        sb.append(this.parts);
        sb.append(", erro=");
        sb.append(this.error);
        sb.append(")");
        return sb.toString();
    }
}
