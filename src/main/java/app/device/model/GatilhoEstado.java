/*
 * Immutable state record with an armado code, disparos and ignorados counts, a parouPor code, a
 * nome and an optional GatilhoConfig. config may be null: hashCode uses 0 for it and toString
 * prints null.
 */
package app.device.model;

public final class GatilhoEstado {

    public final int armado;

    public final long disparos;

    public final long ignorados;
    public final int parouPor;

    public final String nome;
    public final GatilhoConfig config;

    public GatilhoEstado(int armado, long disparos, long ignorados, int parouPor, String nome, GatilhoConfig config) {
        G1.j_2.e(nome, "nome");
        this.armado = armado;
        this.disparos = disparos;
        this.ignorados = ignorados;
        this.parouPor = parouPor;
        this.nome = nome;
        this.config = config;
    }

    public final GatilhoConfig getConfig() {
        return this.config;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GatilhoEstado)) {
            return false;
        }
        GatilhoEstado gatilhoEstado = (GatilhoEstado) obj;
        // All six fields must match, config included, for two states to be equal.
        return this.armado == gatilhoEstado.armado && this.disparos == gatilhoEstado.disparos && this.ignorados == gatilhoEstado.ignorados && this.parouPor == gatilhoEstado.parouPor && G1.j_2.a(this.nome, gatilhoEstado.nome) && G1.j_2.a(this.config, gatilhoEstado.config);
    }

    public final int hashCode() {
        // armado seeds the hash; disparos, ignorados and parouPor are then folded in with 31.
        int parouPorHash = m.j_2.a(this.parouPor, B.m_2.b(B.m_2.b(Integer.hashCode(this.armado) * 31, 31, this.disparos), 31, this.ignorados), 31);
        GatilhoConfig gatilhoConfig = this.config;
        // nome must be non-null, since its hashCode is called; a null config contributes 0, so a
        // state with no config still hashes.
        return ((this.nome.hashCode() + parouPorHash) * 31) + (gatilhoConfig == null ? 0 : gatilhoConfig.hashCode());
    }

    public final String toString() {
        int armado = this.armado;
        long disparos = this.disparos;
        long ignorados = this.ignorados;
        int parouPor = this.parouPor;
        String nome = this.nome;
        GatilhoConfig gatilhoConfig = this.config;
        // Appends the nested config through its own toString, so the output embeds the full
        // GatilhoConfig and Condicao texts.
        StringBuilder sb = new StringBuilder("GatilhoEstado(armado=");
        sb.append(armado);
        sb.append(", disparos=");
        sb.append(disparos);
        sb.append(", ignorados=");
        sb.append(ignorados);
        sb.append(", parouPor=");
        sb.append(parouPor);
        sb.append(", nome=");
        sb.append(nome);
        sb.append(", config=");
        sb.append(gatilhoConfig);
        sb.append(")");
        return sb.toString();
    }
}
