/*
 * Immutable holder of a channel number, a mode and a list of FiltroEntrada values; equality and
 * hashing include the list, compared element by element in order.
 */
package app.device.model;

import java.util.ArrayList;

public final class CanalFiltro {

    public final int canal;

    public final int modo;

    public final ArrayList entradas;

    public CanalFiltro(int canal, int modo, ArrayList entradas) {
        this.canal = canal;
        this.modo = modo;
        this.entradas = entradas;
    }

    public int getMode() {
        return modo;
    }

    /**
     * Returns the stored list itself as an unchecked List<FiltroEntrada>; changes made through it
     * alter this object's equals and hashCode.
     */
    public java.util.List<FiltroEntrada> getEntries() {
        return entradas;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CanalFiltro) {
            CanalFiltro canalFiltro = (CanalFiltro) obj;
            if (this.canal == canalFiltro.canal && this.modo == canalFiltro.modo && this.entradas.equals(canalFiltro.entradas)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // entradas must be non-null; its hash is added to the part built from canal and modo.
        return this.entradas.hashCode() + m.j_2.a(this.modo, Integer.hashCode(this.canal) * 31, 31);
    }

    public final String toString() {
        return "CanalFiltro(canal=" + this.canal + ", modo=" + this.modo + ", entradas=" + this.entradas + ")";
    }
}
