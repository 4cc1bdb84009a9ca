/*
 * Immutable error record of a tipoRef, a codigo and a texto, with equals, hashCode and toString
 * over all three.
 */
package app.device.model;

public final class ErroPlaca {

    public final int tipoRef;

    public final int codigo;

    public final String texto;

    public ErroPlaca(int tipoRef, int codigo, String texto) {
        this.tipoRef = tipoRef;
        this.codigo = codigo;
        this.texto = texto;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErroPlaca)) {
            return false;
        }
        ErroPlaca erroPlaca = (ErroPlaca) obj;
        return this.tipoRef == erroPlaca.tipoRef && this.codigo == erroPlaca.codigo && G1.j_2.a(this.texto, erroPlaca.texto);
    }

    public final int hashCode() {
        // texto must be non-null for hashCode, since its hashCode is called directly; codigo and
        // tipoRef form the rest of the value.
        return this.texto.hashCode() + m.j_2.a(this.codigo, Integer.hashCode(this.tipoRef) * 31, 31);
    }

    public final String toString() {
        return "ErroPlaca(tipoRef=" + this.tipoRef + ", codigo=" + this.codigo + ", texto=" + this.texto + ")";
    }
}
