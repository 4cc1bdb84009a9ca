/*
 * Immutable value with an iniciar flag, a canais value, a nome, a horaUnix value and a parteMb
 * size; it holds data only and performs no action itself. equals, hashCode and toString use all
 * five fields.
 */
package app.device.model;

public final class CartaoGrava {

    public final boolean iniciar;

    public final int canais;

    public final String nome;
    public final long horaUnix;

    public final int parteMb;

    public CartaoGrava(boolean iniciar, int canais, String nome, long horaUnix, int parteMb) {
        G1.j_2.e(nome, "nome");
        this.iniciar = iniciar;
        this.canais = canais;
        this.nome = nome;
        this.horaUnix = horaUnix;
        this.parteMb = parteMb;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CartaoGrava)) {
            return false;
        }
        CartaoGrava cartaoGrava = (CartaoGrava) obj;
        // Short-circuits at the first mismatch, so nome is compared only when iniciar and canais
        // already match.
        return this.iniciar == cartaoGrava.iniciar && this.canais == cartaoGrava.canais && G1.j_2.a(this.nome, cartaoGrava.nome) && this.horaUnix == cartaoGrava.horaUnix && this.parteMb == cartaoGrava.parteMb;
    }

    public final int hashCode() {
        // iniciar seeds the hash; canais, nome (which must be non-null), horaUnix and finally
        // parteMb are then folded in.
        int canaisHash = m.j_2.a(this.canais, Boolean.hashCode(this.iniciar) * 31, 31);
        int horaHash = B.m_2.b((canaisHash + this.nome.hashCode()) * 31, 31, this.horaUnix);
        return Integer.hashCode(this.parteMb) + horaHash;
    }

    public final String toString() {
        boolean iniciar = this.iniciar;
        int canais = this.canais;
        String nome = this.nome;
        long horaUnix = this.horaUnix;
        int parteMb = this.parteMb;
        // Example for iniciar true, canais 3, nome "a", horaUnix 0, parteMb 0:
        // CartaoGrava(iniciar=true, canais=3, nome=a, horaUnix=0, parteMb=0).
        StringBuilder sb = new StringBuilder("CartaoGrava(iniciar=");
        sb.append(iniciar);
        sb.append(", canais=");
        sb.append(canais);
        sb.append(", nome=");
        sb.append(nome);
        sb.append(", horaUnix=");
        sb.append(horaUnix);
        sb.append(", parteMb=");
        sb.append(parteMb);
        sb.append(")");
        return sb.toString();
    }
}
