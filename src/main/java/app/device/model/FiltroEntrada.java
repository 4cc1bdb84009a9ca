/*
 * Immutable filter entry of an id, a mascara and an estendido flag; getMask and getExtended expose
 * the last two, and equality and hashing use all three.
 */
package app.device.model;

public final class FiltroEntrada {

    public final long id;

    public final long mascara;

    public final boolean estendido;

    public FiltroEntrada(long id, long mascara, boolean estendido) {
        this.id = id;
        this.mascara = mascara;
        this.estendido = estendido;
    }

    public long getMask() {
        return mascara;
    }

    public boolean getExtended() {
        return estendido;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FiltroEntrada)) {
            return false;
        }
        FiltroEntrada filtroEntrada = (FiltroEntrada) obj;
        // Compared by value; two entries with the same id but a different mascara are distinct.
        return this.id == filtroEntrada.id && this.mascara == filtroEntrada.mascara && this.estendido == filtroEntrada.estendido;
    }

    public final int hashCode() {
        // Hashes id first, folds in mascara with 31, then adds the Boolean hash of estendido; the
        // order matches equals.
        return Boolean.hashCode(this.estendido) + B.m_2.b(Long.hashCode(this.id) * 31, 31, this.mascara);
    }

    public final String toString() {
        return "FiltroEntrada(id=" + this.id + ", mascara=" + this.mascara + ", estendido=" + this.estendido + ")";
    }
}
