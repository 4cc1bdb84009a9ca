/*
 * Failure SyncState variant carrying a message; equals, hashCode and toString use only that
 * message.
 */
package app.recording;

/** Estado de falha, com a mensagem. */
public final class FailedState implements SyncState {

    public final String message;

    public FailedState(String str) {
        // Because null is rejected here, hashCode never needs a null check, and two failures with
        // equal text compare equal.
        G1.Intrinsics.checkNotNullParameter(str, "mensagem");
        this.message = str;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FailedState)) {
            return false;
        }
        return G1.Intrinsics.areEqual(this.message, ((FailedState) other).message);
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return "Falhou(mensagem=" + this.message + ")";
    }
}
