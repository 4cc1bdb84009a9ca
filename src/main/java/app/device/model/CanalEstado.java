/*
 * Immutable value object of fourteen per-channel numbers, from canal through atrasoMs, that does
 * no work beyond holding them. The shorter constructor forwards to the full one with filaBytes and
 * atrasoMs set to zero. equals, hashCode and toString each cover all fourteen fields in
 * declaration order, so two snapshots are equal only when every value matches.
 */
package app.device.model;

public final class CanalEstado {

    public final int canal;

    public final int estado;

    public final int modo;
    public final int tec;

    public final int rec;
    public final long bitrate;
    public final long bitrateDados;

    public final long rx;

    public final long filtrados;

    public final long perdidos;

    public final long erros;

    public final int cargaDecimos;

    public final long filaBytes;

    public final long atrasoMs;

    public CanalEstado(int canal, int estado, int modo, int tec, int rec, long bitrate, long bitrateDados, long rx, long filtrados, long perdidos, long erros, int cargaDecimos) {
        // Callers without the last two values get filaBytes = 0 and atrasoMs = 0, so a snapshot
        // built this way equals a full-constructor one only if that one also passed zeros for
        // both.
        this(canal, estado, modo, tec, rec, bitrate, bitrateDados, rx, filtrados, perdidos, erros, cargaDecimos, 0L, 0L);
    }

    /**
     * Stores every argument as given with no range checks, so negative or overflowed counters are
     * kept as they are.
     */
    public CanalEstado(int canal, int estado, int modo, int tec, int rec, long bitrate, long bitrateDados, long rx, long filtrados, long perdidos, long erros, int cargaDecimos, long filaBytes, long atrasoMs) {
        this.canal = canal;
        this.estado = estado;
        this.modo = modo;
        this.tec = tec;
        this.rec = rec;
        this.bitrate = bitrate;
        this.bitrateDados = bitrateDados;
        this.rx = rx;
        this.filtrados = filtrados;
        this.perdidos = perdidos;
        this.erros = erros;
        this.cargaDecimos = cargaDecimos;
        this.filaBytes = filaBytes;
        this.atrasoMs = atrasoMs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // null and objects of other types are unequal.
        if (!(obj instanceof CanalEstado)) {
            return false;
        }
        CanalEstado canalEstado = (CanalEstado) obj;
        // Compares all fourteen fields; a field added to the class must be added here and in
        // hashCode to keep equal objects hashing alike.
        return this.canal == canalEstado.canal && this.estado == canalEstado.estado && this.modo == canalEstado.modo && this.tec == canalEstado.tec && this.rec == canalEstado.rec && this.bitrate == canalEstado.bitrate && this.bitrateDados == canalEstado.bitrateDados && this.rx == canalEstado.rx && this.filtrados == canalEstado.filtrados && this.perdidos == canalEstado.perdidos && this.erros == canalEstado.erros && this.cargaDecimos == canalEstado.cargaDecimos && this.filaBytes == canalEstado.filaBytes && this.atrasoMs == canalEstado.atrasoMs;
    }

    public final int hashCode() {
        // Seeds the hash with canal times 31; each following line passes the running hash, 31 and
        // the next field, in declaration order.
        int canalHash = Integer.hashCode(this.canal) * 31;
        int estadoHash = m.j_2.a(this.estado, canalHash, 31);
        int modoHash = m.j_2.a(this.modo, estadoHash, 31);
        int tecHash = m.j_2.a(this.tec, modoHash, 31);
        int recHash = m.j_2.a(this.rec, tecHash, 31);
        long bitrate = this.bitrate;
        int bitrateHash = B.m_2.b(recHash, 31, bitrate);
        long bitrateDados = this.bitrateDados;
        int bitrateDadosHash = B.m_2.b(bitrateHash, 31, bitrateDados);
        long rx = this.rx;
        int rxHash = B.m_2.b(bitrateDadosHash, 31, rx);
        long filtrados = this.filtrados;
        int filtradosHash = B.m_2.b(rxHash, 31, filtrados);
        long perdidos = this.perdidos;
        int perdidosHash = B.m_2.b(filtradosHash, 31, perdidos);
        long erros = this.erros;
        // erros and then cargaDecimos are folded in one expression, keeping the same field order
        // as equals.
        int cargaHash = m.j_2.a(this.cargaDecimos, B.m_2.b(perdidosHash, 31, erros), 31);
        long filaBytes = this.filaBytes;
        // atrasoMs is added last, outside the helper calls, as the final term.
        return Long.hashCode(this.atrasoMs) + B.m_2.b(cargaHash, 31, filaBytes);
    }

    public final String toString() {
        // Fields are read into locals first, then appended in declaration order as name=value
        // pairs.
        int canal = this.canal;
        int estado = this.estado;
        int modo = this.modo;
        int tec = this.tec;
        int rec = this.rec;
        long bitrate = this.bitrate;
        long bitrateDados = this.bitrateDados;
        long rx = this.rx;
        long filtrados = this.filtrados;
        long perdidos = this.perdidos;
        long erros = this.erros;
        int cargaDecimos = this.cargaDecimos;
        long filaBytes = this.filaBytes;
        long atrasoMs = this.atrasoMs;
        // Example for canal 1 and all other values 0: CanalEstado(canal=1, estado=0, modo=0, and
        // so on up to atrasoMs=0).
        StringBuilder sb = new StringBuilder("CanalEstado(canal=");
        sb.append(canal);
        sb.append(", estado=");
        sb.append(estado);
        sb.append(", modo=");
        sb.append(modo);
        sb.append(", tec=");
        sb.append(tec);
        sb.append(", rec=");
        sb.append(rec);
        sb.append(", bitrate=");
        sb.append(bitrate);
        sb.append(", bitrateDados=");
        sb.append(bitrateDados);
        sb.append(", rx=");
        sb.append(rx);
        sb.append(", filtrados=");
        sb.append(filtrados);
        sb.append(", perdidos=");
        sb.append(perdidos);
        sb.append(", erros=");
        sb.append(erros);
        sb.append(", cargaDecimos=");
        sb.append(cargaDecimos);
        sb.append(", filaBytes=");
        sb.append(filaBytes);
        sb.append(", atrasoMs=");
        sb.append(atrasoMs);
        sb.append(")");
        return sb.toString();
    }
}
