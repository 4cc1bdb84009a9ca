// Stand-in for the CAN logger board (a device), for local runs and tests: its trigger config (type 34 payload).
package standin.board;

/** GatilhoConfig as the app encodes it (FontSupport.toBytes / parseRecord), with the board's checks. */
final class Trigger {
    /** Condicao: tipo 0 none, 1 activity after silence, 2 message; flags 1 extended, 2 match id, 4 search anywhere. */
    static final class Cond {
        int tipo, canais, flags, desl, janela;
        long silencioMs, id, idMascara;
        byte[] padrao, mascara;

        static Cond read(Wire.In in) {
            Cond c = new Cond();
            c.tipo = in.u8(); c.canais = in.u8(); c.silencioMs = in.u32(); c.flags = in.u8(); c.id = in.u32(); c.idMascara = in.u32();
            c.desl = in.u16(); c.janela = in.u16();
            int n = in.u8();
            c.padrao = in.raw(n); c.mascara = in.raw(n);
            return c;
        }

        int channel() {
            return canais != 0 && (canais & canais - 1) == 0 ? Integer.numberOfTrailingZeros(canais) : -1;
        }

        boolean matches(int ch, int frameFlags, long frameId, byte[] d) {
            if (tipo != 2 || channel() != ch) return false;
            if ((flags & 2) != 0 && ((frameFlags & 1) != (flags & 1) || (frameId & idMascara) != (id & idMascara))) return false;
            if (padrao.length == 0) return true;
            if ((flags & 4) == 0) return at(d, desl);
            int last = Math.min(d.length, Math.max(1, Math.min(janela, 256))) - padrao.length;
            for (int i = 0; i <= last; i++) if (at(d, i)) return true;
            return false;
        }

        private boolean at(byte[] d, int off) {
            if (off + padrao.length > d.length) return false;
            for (int i = 0; i < padrao.length; i++) if (((d[off + i] ^ padrao[i]) & mascara[i]) != 0) return false;
            return true;
        }

        String check(String which) {
            boolean bad = tipo == 2 && (channel() < 0 || padrao.length == 0 || padrao.length > 16);
            return bad ? "A mensagem de " + which + " está inválida" : null;
        }
    }

    boolean armar, rearma;
    int canais, pararSilencioS, preMs, parteMb;
    long maxS, maxMb, horaUnix;
    Cond inicio, parar;
    String nome;
    byte[] raw;

    static Trigger parse(byte[] payload) {
        Wire.In in = new Wire.In(payload);
        Trigger t = new Trigger();
        t.armar = in.u8() != 0; t.canais = in.u8(); t.inicio = Cond.read(in); t.parar = Cond.read(in);
        t.pararSilencioS = in.u16(); t.maxS = in.u32(); t.maxMb = in.u32(); t.preMs = in.u16();
        t.rearma = in.u8() != 0; t.parteMb = in.u16(); t.nome = in.str(); t.horaUnix = in.u32();
        in.end();
        t.raw = payload;
        return t;
    }

    /** Why the board refuses to arm this config, or null. */
    String check() {
        if (canais == 0) return "Escolha ao menos uma fonte para gravar";
        if (inicio.tipo != 1 && inicio.tipo != 2) return "Falta dizer quando começar";
        String e = inicio.check("início");
        if (e == null) e = parar.check("parada");
        if (e == null && preMs > 10_000) e = "O que guardar antes do disparo passa de 10 s";
        return e;
    }
}
