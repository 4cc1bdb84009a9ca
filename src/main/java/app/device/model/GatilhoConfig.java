/*
 * Immutable configuration of an armar flag, canais, inicio and parar Condicao values,
 * pararSilencioS, maxS, maxMb, preMs, a rearma flag, parteMb, a nome and horaUnix. The
 * two-argument constructor builds defaults, and copy derives a new config in which each set mask
 * bit keeps the old field. getStart and getStop return the same objects as getInicio and getParar.
 * equals and hashCode cover all twelve fields and reach into the nested Condicao values.
 */
package app.device.model;

public final class GatilhoConfig {

    public final boolean armar;

    public final int canais;

    public final Condicao inicio;
    public final Condicao parar;

    public final int pararSilencioS;
    public final long maxS;
    public final long maxMb;

    public final int preMs;

    public final boolean rearma;

    public final int parteMb;

    public final String nome;

    public final long horaUnix;

    /**
     * Stores parar and nome as given; hashCode later calls parar.hashCode() and nome.hashCode(),
     * so both must be non-null.
     */
    public GatilhoConfig(boolean armar, int canais, Condicao inicio, Condicao parar, int pararSilencioS, long maxS, long maxMb, int preMs, boolean rearma, int parteMb, String nome, long horaUnix) {
        G1.j_2.e(inicio, "inicio");
        this.armar = armar;
        this.canais = canais;
        this.inicio = inicio;
        this.parar = parar;
        this.pararSilencioS = pararSilencioS;
        this.maxS = maxS;
        this.maxMb = maxMb;
        this.preMs = preMs;
        this.rearma = rearma;
        this.parteMb = parteMb;
        this.nome = nome;
        this.horaUnix = horaUnix;
    }

    public GatilhoConfig(Condicao inicio, int mask) {
        // Mask bit 1 sets armar true; bit 4 swaps inicio for an all-zero Condicao; parar is always
        // that all-zero Condicao; bit 16 set gives pararSilencioS 0, else 30; bit 32 set gives
        // maxS 0, else 3600. The rest are 0, false or "". Example: mask 0 gives armar false, the
        // given inicio, 30 and 3600.
        this((mask & 1) != 0, 0, (mask & 4) != 0 ? new Condicao(0, 0, 0L, 0, 0L, 0L, 1023) : inicio, new Condicao(0, 0, 0L, 0, 0L, 0L, 1023), (mask & 16) == 0 ? 30 : 0, (mask & 32) != 0 ? 0L : 3600L, 0L, 0, false, 0, "", 0L);
    }

    public static GatilhoConfig copy(GatilhoConfig gatilhoConfig, int newCanais, Condicao newInicio, Condicao newParar, int newPararSilencioS, long newMaxS, int newPreMs, boolean newRearma, String newNome, long newHoraUnix, int mask) {
        // Here a set bit keeps the source value; a clear bit 1 forces armar to true and a clear
        // bit 512 forces parteMb to 32, since neither has an argument, and maxMb is always copied.
        boolean armar = (mask & 1) != 0 ? gatilhoConfig.armar : true;
        // Example: mask 4095 returns a config equal to the source; mask 0 takes every new
        // argument, with armar true and parteMb 32.
        int canais = (mask & 2) != 0 ? gatilhoConfig.canais : newCanais;
        Condicao inicio = (mask & 4) != 0 ? gatilhoConfig.inicio : newInicio;
        Condicao parar = (mask & 8) != 0 ? gatilhoConfig.parar : newParar;
        int pararSilencioS = (mask & 16) != 0 ? gatilhoConfig.pararSilencioS : newPararSilencioS;
        long maxS = (mask & 32) != 0 ? gatilhoConfig.maxS : newMaxS;
        long maxMb = gatilhoConfig.maxMb;
        int preMs = (mask & 128) != 0 ? gatilhoConfig.preMs : newPreMs;
        boolean rearma = (mask & 256) != 0 ? gatilhoConfig.rearma : newRearma;
        int parteMb = (mask & 512) != 0 ? gatilhoConfig.parteMb : 32;
        String nome = (mask & 1024) != 0 ? gatilhoConfig.nome : newNome;
        long horaUnix = (mask & 2048) != 0 ? gatilhoConfig.horaUnix : newHoraUnix;
        gatilhoConfig.getClass();
        G1.j_2.e(inicio, "inicio");
        G1.j_2.e(parar, "parar");
        G1.j_2.e(nome, "nome");
        return new GatilhoConfig(armar, canais, inicio, parar, pararSilencioS, maxS, maxMb, preMs, rearma, parteMb, nome, horaUnix);
    }

    public final Condicao getInicio() {
        return this.inicio;
    }

    public final Condicao getParar() {
        return this.parar;
    }

    /**
     * Same object as getInicio; both read the inicio field.
     */
    public final Condicao getStart() {
        return this.inicio;
    }

    public final Condicao getStop() {
        return this.parar;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GatilhoConfig)) {
            return false;
        }
        GatilhoConfig gatilhoConfig = (GatilhoConfig) obj;
        // Short-circuits at the first differing field; the two Condicao values and nome are
        // compared through helper calls.
        return this.armar == gatilhoConfig.armar && this.canais == gatilhoConfig.canais && G1.j_2.a(this.inicio, gatilhoConfig.inicio) && G1.j_2.a(this.parar, gatilhoConfig.parar) && this.pararSilencioS == gatilhoConfig.pararSilencioS && this.maxS == gatilhoConfig.maxS && this.maxMb == gatilhoConfig.maxMb && this.preMs == gatilhoConfig.preMs && this.rearma == gatilhoConfig.rearma && this.parteMb == gatilhoConfig.parteMb && G1.j_2.a(this.nome, gatilhoConfig.nome) && this.horaUnix == gatilhoConfig.horaUnix;
    }

    public final int hashCode() {
        int armarHash = Boolean.hashCode(this.armar) * 31;
        int canaisHash = m.j_2.a(this.canais, armarHash, 31);
        // Fields are folded in the same order as equals: armar and canais, then the inicio and
        // parar hashes, then the limits and flags, with nome and horaUnix last.
        int inicioHash = (this.inicio.hashCode() + canaisHash) * 31;
        int pararHash = (this.parar.hashCode() + inicioHash) * 31;
        int maxMbHash = B.m_2.b(B.m_2.b(m.j_2.a(this.pararSilencioS, pararHash, 31), 31, this.maxS), 31, this.maxMb);
        int rearmaHash = B.m_2.c(m.j_2.a(this.preMs, maxMbHash, 31), 31, this.rearma);
        int parteMbHash = m.j_2.a(this.parteMb, rearmaHash, 31);
        int nomeHash = (this.nome.hashCode() + parteMbHash) * 31;
        return Long.hashCode(this.horaUnix) + nomeHash;
    }

    public final String toString() {
        boolean armar = this.armar;
        int canais = this.canais;
        Condicao inicio = this.inicio;
        Condicao parar = this.parar;
        int pararSilencioS = this.pararSilencioS;
        long maxS = this.maxS;
        long maxMb = this.maxMb;
        int preMs = this.preMs;
        boolean rearma = this.rearma;
        int parteMb = this.parteMb;
        String nome = this.nome;
        long horaUnix = this.horaUnix;
        StringBuilder sb = new StringBuilder("GatilhoConfig(armar=");
        sb.append(armar);
        sb.append(", canais=");
        sb.append(canais);
        sb.append(", inicio=");
        sb.append(inicio);
        sb.append(", parar=");
        sb.append(parar);
        sb.append(", pararSilencioS=");
        sb.append(pararSilencioS);
        sb.append(", maxS=");
        sb.append(maxS);
        sb.append(", maxMb=");
        sb.append(maxMb);
        sb.append(", preMs=");
        sb.append(preMs);
        sb.append(", rearma=");
        sb.append(rearma);
        sb.append(", parteMb=");
        sb.append(parteMb);
        sb.append(", nome=");
        sb.append(nome);
        sb.append(", horaUnix=");
        sb.append(horaUnix);
        sb.append(")");
        return sb.toString();
    }
}
