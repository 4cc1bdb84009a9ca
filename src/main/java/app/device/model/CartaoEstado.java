/*
 * Immutable status snapshot with an int presente code, a gravando flag, a canais value, totalMb
 * and livreMb, the bytes, registros and perdidos counters, and a nome. Its equals, hashCode and
 * toString each cover all nine fields in declaration order.
 */
package app.device.model;

public final class CartaoEstado {

    public final int presente;

    public final boolean gravando;

    public final int canais;
    public final long totalMb;

    public final long livreMb;
    public final long bytes;
    public final long registros;

    public final long perdidos;

    public final String nome;

    /**
     * Values are stored without range checks; for example a livreMb larger than totalMb is kept as
     * given.
     */
    public CartaoEstado(int presente, boolean gravando, int canais, long totalMb, long livreMb, long bytes, long registros, long perdidos, String nome) {
        G1.j_2.e(nome, "nome");
        this.presente = presente;
        this.gravando = gravando;
        this.canais = canais;
        this.totalMb = totalMb;
        this.livreMb = livreMb;
        this.bytes = bytes;
        this.registros = registros;
        this.perdidos = perdidos;
        this.nome = nome;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CartaoEstado)) {
            return false;
        }
        CartaoEstado cartaoEstado = (CartaoEstado) obj;
        // All nine fields must match for equality; null or any other type gives false.
        return this.presente == cartaoEstado.presente && this.gravando == cartaoEstado.gravando && this.canais == cartaoEstado.canais && this.totalMb == cartaoEstado.totalMb && this.livreMb == cartaoEstado.livreMb && this.bytes == cartaoEstado.bytes && this.registros == cartaoEstado.registros && this.perdidos == cartaoEstado.perdidos && G1.j_2.a(this.nome, cartaoEstado.nome);
    }

    public final int hashCode() {
        // Seeds with presente times 31, then folds in gravando and canais.
        int gravandoHash = B.m_2.c(Integer.hashCode(this.presente) * 31, 31, this.gravando);
        int canaisHash = m.j_2.a(this.canais, gravandoHash, 31);
        // totalMb, livreMb, bytes, registros and perdidos are chained in that order, each with 31
        // as the multiplier argument; the nome hash is added last.
        int perdidosHash = B.m_2.b(B.m_2.b(B.m_2.b(B.m_2.b(B.m_2.b(canaisHash, 31, this.totalMb), 31, this.livreMb), 31, this.bytes), 31, this.registros), 31, this.perdidos);
        return this.nome.hashCode() + perdidosHash;
    }

    public final String toString() {
        // Each field is copied into a local and appended as name=value, ending with nome.
        int presente = this.presente;
        boolean gravando = this.gravando;
        int canais = this.canais;
        long totalMb = this.totalMb;
        long livreMb = this.livreMb;
        long bytes = this.bytes;
        long registros = this.registros;
        long perdidos = this.perdidos;
        String nome = this.nome;
        StringBuilder sb = new StringBuilder("CartaoEstado(presente=");
        sb.append(presente);
        sb.append(", gravando=");
        sb.append(gravando);
        sb.append(", canais=");
        sb.append(canais);
        sb.append(", totalMb=");
        sb.append(totalMb);
        sb.append(", livreMb=");
        sb.append(livreMb);
        sb.append(", bytes=");
        sb.append(bytes);
        sb.append(", registros=");
        sb.append(registros);
        sb.append(", perdidos=");
        sb.append(perdidos);
        sb.append(", nome=");
        sb.append(nome);
        sb.append(")");
        return sb.toString();
    }
}
