/*
 * Immutable set of condition parameters: tipo, a canais bitmask, silencioMs, flags, an id with
 * idMascara, desl, janela, and the padrao and mascara byte arrays. The short constructor zeroes
 * chosen scalar fields by mask and leaves both arrays empty, while copy replaces only canais,
 * silencioMs, desl, padrao and mascara. equals and hashCode treat the arrays by content.
 */
package app.device.model;

import java.util.Arrays;

public final class Condicao {

    public final int tipo;

    public final int canais;

    public final long silencioMs;
    public final int flags;

    public final long id;
    public final long idMascara;
    public final int desl;

    public final int janela;

    public final byte[] padrao;

    public final byte[] mascara;

    /**
     * The arrays are stored as given, not copied; changing them afterwards changes this object's
     * equals and hashCode.
     */
    public Condicao(int tipo, int canais, long silencioMs, int flags, long id, long idMascara, int desl, int janela, byte[] padrao, byte[] mascara) {
        G1.j_2.e(padrao, "padrao");
        G1.j_2.e(mascara, "mascara");
        this.tipo = tipo;
        this.canais = canais;
        this.silencioMs = silencioMs;
        this.flags = flags;
        this.id = id;
        this.idMascara = idMascara;
        this.desl = desl;
        this.janela = janela;
        this.padrao = padrao;
        this.mascara = mascara;
    }

    public Condicao(int tipo, int canais, long silencioMs, int flags, long id, long idMascara, int mask) {
        // Each set mask bit zeroes one argument: 1 tipo, 2 canais, 4 silencioMs, 8 flags, 16 id,
        // 32 idMascara; desl and janela become 0 and both arrays are empty. Example: mask 1023
        // yields an all-zero Condicao whatever the arguments.
        this((mask & 1) != 0 ? 0 : tipo, (mask & 2) != 0 ? 0 : canais, (mask & 4) != 0 ? 0L : silencioMs, (mask & 8) != 0 ? 0 : flags, (mask & 16) != 0 ? 0L : id, (mask & 32) != 0 ? 0L : idMascara, 0, 0, new byte[0], new byte[0]);
    }

    public static Condicao copy(Condicao condicao, int newCanais, long newSilencioMs, int newDesl, byte[] newPadrao, byte[] newMascara, int mask) {
        int tipo = condicao.tipo;
        // Unlike the constructor, a set bit here keeps the source value: 2 canais, 4 silencioMs,
        // 64 desl, 256 padrao, 512 mascara; tipo, flags, id, idMascara and janela are always
        // copied. Example: mask 6 keeps canais and silencioMs and takes newDesl, newPadrao and
        // newMascara.
        int canais = (mask & 2) != 0 ? condicao.canais : newCanais;
        long silencioMs = (mask & 4) != 0 ? condicao.silencioMs : newSilencioMs;
        int flags = condicao.flags;
        long id = condicao.id;
        long idMascara = condicao.idMascara;
        int desl = (mask & 64) != 0 ? condicao.desl : newDesl;
        int janela = condicao.janela;
        byte[] padrao = (mask & 256) != 0 ? condicao.padrao : newPadrao;
        byte[] mascara = (mask & 512) != 0 ? condicao.mascara : newMascara;
        condicao.getClass();
        G1.j_2.e(padrao, "padrao");
        G1.j_2.e(mascara, "mascara");
        return new Condicao(tipo, canais, silencioMs, flags, id, idMascara, desl, janela, padrao, mascara);
    }

    // Index of the only channel bit set in canais, or -1 when none or several are set.
    public final int singleChannel() {
        int canais = this.canais;
        // canais & (canais - 1) clears the lowest set bit, so it is zero only when exactly one bit
        // is set. Example: 8 gives 8 & 7 = 0 and returns 3; 12 gives 12 & 11 = 8 and returns -1.
        if (canais == 0 || (canais & (canais - 1)) != 0) {
            return -1;
        }
        return Integer.numberOfTrailingZeros(canais);
    }

    public final boolean hasFlag4() {
        return (this.flags & 4) != 0;
    }

    public final int getTipo() {
        return this.tipo;
    }

    public final boolean hasFlag2() {
        return (this.flags & 2) != 0;
    }

    public final boolean equals(Object obj) {
        // null and other types give false; the arrays are then compared with Arrays.equals, by
        // length and content.
        if (!(obj instanceof Condicao)) {
            return false;
        }
        Condicao condicao = (Condicao) obj;
        return this.tipo == condicao.tipo && this.canais == condicao.canais && this.silencioMs == condicao.silencioMs && this.flags == condicao.flags && this.id == condicao.id && this.idMascara == condicao.idMascara && this.desl == condicao.desl && this.janela == condicao.janela && Arrays.equals(this.padrao, condicao.padrao) && Arrays.equals(this.mascara, condicao.mascara);
    }

    public final int hashCode() {
        return t1.l_2.l(this.tipo, this.canais, this.silencioMs, this.flags, this.id, this.idMascara, this.desl, this.janela, Arrays.hashCode(this.padrao), Arrays.hashCode(this.mascara)).hashCode();
    }

    public final String toString() {
        String padraoTexto = a.a_2.C(this.padrao, " ");
        String mascaraTexto = a.a_2.C(this.mascara, " ");
        StringBuilder sb = new StringBuilder("Condicao(tipo=");
        sb.append(this.tipo);
        sb.append(", canais=");
        sb.append(this.canais);
        sb.append(", silencioMs=");
        sb.append(this.silencioMs);
        sb.append(", flags=");
        sb.append(this.flags);
        sb.append(", id=");
        sb.append(this.id);
        sb.append("/");
        sb.append(this.idMascara);
        sb.append(", desl=");
        sb.append(this.desl);
        sb.append(", janela=");
        sb.append(this.janela);
        sb.append(", padrao=");
        sb.append(padraoTexto);
        sb.append("/");
        sb.append(mascaraTexto);
        sb.append(")");
        return sb.toString();
    }
}
