/*
 * Connection state carrying only a failure message; equality goes through G1.j_2.a on the messages
 * and the hash is the message's own.
 */
package app.recorder;

public final class FailedState implements ConnectionState {
    public final String mensagem;

    public FailedState(String mensagem) {
        this.mensagem = mensagem;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also makes a null argument unequal.
        return (obj instanceof FailedState) && G1.j_2.a(this.mensagem, ((FailedState) obj).mensagem);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A null mensagem makes this throw NullPointerException.
        return this.mensagem.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Falha(mensagem=" + this.mensagem + ")";
    }
}
