/*
 * Waiting SyncState variant holding a reason; equals, hashCode and toString all read that reason.
 */
package app.recording;

/** Estado de espera, com o motivo. */
public final class WaitingStatus implements SyncState {

    public final String reason;

    public WaitingStatus(String str) {
        // Null is rejected here, so hashCode can call reason.hashCode directly.
        G1.Intrinsics.checkNotNullParameter(str, "motivo");
        this.reason = str;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WaitingStatus)) {
            return false;
        }
        return G1.Intrinsics.areEqual(this.reason, ((WaitingStatus) other).reason);
    }

    public final int hashCode() {
        return this.reason.hashCode();
    }

    public final String toString() {
        return "Esperando(motivo=" + this.reason + ")";
    }
}
