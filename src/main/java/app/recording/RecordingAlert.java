/*
 * Value holding the recording alert state: recording and armed flags, a required details text and
 * an optional alert text. equals and hashCode both use all four fields. toString prints them under
 * the name ResumoRec with Portuguese labels.
 */
package app.recording;

public final class RecordingAlert {
    public final String alert;
    public final boolean armed;
    public final boolean recording;
    public final String details;

    /**
     * The argument order is recording, armed, details, alert, which differs from the field
     * declaration order.
     */
    public RecordingAlert(boolean recording, boolean armed, String details, String alert) {
        G1.j_2.e(details, "detalhes");
        this.recording = recording;
        this.armed = armed;
        this.details = details;
        this.alert = alert;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecordingAlert)) {
            return false;
        }
        RecordingAlert other = (RecordingAlert) obj;
        boolean otherRecording = other.recording;
        boolean ownRecording = this.recording;
        if (ownRecording != otherRecording) {
            return false;
        }
        boolean otherArmed = other.armed;
        boolean ownArmed = this.armed;
        if (ownArmed != otherArmed) {
            return false;
        }
        String otherDetails = other.details;
        String ownDetails = this.details;
        if (!G1.j_2.a(ownDetails, otherDetails)) {
            return false;
        }
        String otherAlert = other.alert;
        String ownAlert = this.alert;
        if (!G1.j_2.a(ownAlert, otherAlert)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // recording's hash is multiplied by 31 and passed, together with 31 and armed, to B.m_2.c.
        // details' hash is added and the sum is multiplied by 31, then alert's hash is added, or 0
        // for null. With recording true, the first step gives 1231 * 31 = 38161.
        // details.hashCode() is called without a null check, so details must not be null.
        int combined = B.m_2.c(Boolean.hashCode(this.recording) * 31, 31, this.armed);
        int hashCode = this.details.hashCode();
        int result = (hashCode + combined) * 31;
        String alert = this.alert;
        return result + (alert == null ? 0 : alert.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ResumoRec(gravando=");
        sb.append(this.recording);
        sb.append(", armado=");
        sb.append(this.armed);
        sb.append(", detalhes=");
        sb.append(this.details);
        sb.append(", alerta=");
        sb.append(this.alert);
        sb.append(")");
        return sb.toString();
    }
}
