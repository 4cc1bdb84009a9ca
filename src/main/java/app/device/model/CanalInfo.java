/*
 * Immutable description of a channel by nome, caps, bitrateMax, tipo and precisaoUs. copy builds a
 * new instance that keeps nome, caps and bitrateMax and takes tipo and precisaoUs either from the
 * source or from the new arguments, by mask bits. equals and hashCode cover all five fields.
 */
package app.device.model;

public final class CanalInfo {

    public final String nome;

    public final int caps;

    public final long bitrateMax;
    public final int tipo;

    public final int precisaoUs;

    public CanalInfo(String nome, int caps, long bitrateMax, int tipo, int precisaoUs) {
        this.nome = nome;
        this.caps = caps;
        this.bitrateMax = bitrateMax;
        this.tipo = tipo;
        this.precisaoUs = precisaoUs;
    }

    // Copies the info; bit 8 of mask keeps the old tipo, bit 16 the old precisaoUs.
    public static CanalInfo copy(CanalInfo canalInfo, int newTipo, int newPrecisaoUs, int mask) {
        String nome = canalInfo.nome;
        int caps = canalInfo.caps;
        long bitrateMax = canalInfo.bitrateMax;
        // Example: mask 8 keeps the source tipo and takes newPrecisaoUs; mask 24 returns a copy
        // equal to the source; mask 0 takes both new values.
        int tipo = (mask & 8) != 0 ? canalInfo.tipo : newTipo;
        int precisaoUs = (mask & 16) != 0 ? canalInfo.precisaoUs : newPrecisaoUs;
        canalInfo.getClass();
        return new CanalInfo(nome, caps, bitrateMax, tipo, precisaoUs);
    }

    public final boolean isTipoZero() {
        return this.tipo == 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CanalInfo)) {
            return false;
        }
        CanalInfo canalInfo = (CanalInfo) obj;
        return G1.j_2.a(this.nome, canalInfo.nome) && this.caps == canalInfo.caps && this.bitrateMax == canalInfo.bitrateMax && this.tipo == canalInfo.tipo && this.precisaoUs == canalInfo.precisaoUs;
    }

    public final int hashCode() {
        // nome must be non-null here, since its hashCode is called directly; the hash then takes
        // caps, bitrateMax, tipo and precisaoUs in that order.
        int capsHash = m.j_2.a(this.caps, this.nome.hashCode() * 31, 31);
        return Integer.hashCode(this.precisaoUs) + m.j_2.a(this.tipo, B.m_2.b(capsHash, 31, this.bitrateMax), 31);
    }

    public final String toString() {
        String nome = this.nome;
        int caps = this.caps;
        long bitrateMax = this.bitrateMax;
        int tipo = this.tipo;
        int precisaoUs = this.precisaoUs;
        // Appends the five fields in declaration order as name=value pairs.
        StringBuilder sb = new StringBuilder("CanalInfo(nome=");
        sb.append(nome);
        sb.append(", caps=");
        sb.append(caps);
        sb.append(", bitrateMax=");
        sb.append(bitrateMax);
        sb.append(", tipo=");
        sb.append(tipo);
        sb.append(", precisaoUs=");
        sb.append(precisaoUs);
        sb.append(")");
        return sb.toString();
    }
}
