/*
 * Completed SyncState variant holding a message; equality, hash and text form all depend on that
 * message alone.
 */
package app.recording;

/** Estado concluído, com a mensagem. */
public final class DoneState implements SyncState {

    public final String message;

    public DoneState(String str) {
        // A null message is rejected here, so hashCode can call message.hashCode without a check.
        G1.Intrinsics.checkNotNullParameter(str, "mensagem");
        this.message = str;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DoneState)) {
            return false;
        }
        return G1.Intrinsics.areEqual(this.message, ((DoneState) other).message);
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return "Feito(mensagem=" + this.message + ")";
    }
}
