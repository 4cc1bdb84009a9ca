// Stand-in for the CAN logger board (a device), for local runs and tests: framed TCP (port 8300) and HTTP API (port 80).
package standin.board;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The board: channels CAN, K-line and Ethernet with generated traffic, an SD card and a trigger.
 * Replies: 129 HELLO, 130 PING, 128 acknowledges 16/17/32/33/34, 132 refuses; events (id 0):
 * 144 channel, 145 card, 146 trigger, 160 CAN batch, 176 K-line/Ethernet batch.
 */
public final class Board {
    /** A channel configuration (request 16) as the board accepted it. */
    public record ChannelConfig(int canal, boolean ligado, int modo, long bitrate, int snaplen) {}

    record Rec(long t, int ch, int flags, long id, byte[] data) {}

    private static final class Refused extends Exception {
        final int code;

        Refused(int code, String text) { super(text); this.code = code; }
    }

    private static final class Chan {
        final int idx, tipo, caps, precisaoUs;
        final String nome;
        final long bitrateMax;
        int estado, modo, snaplen, filtroModo, carga;
        long bitrate, rx, filtrados, bits, negotiateUntil;
        final List<long[]> filtro = new ArrayList<>();

        Chan(int idx, String nome, int tipo, int caps, long bitrateMax, int precisaoUs) {
            this.idx = idx; this.nome = nome; this.tipo = tipo; this.caps = caps; this.bitrateMax = bitrateMax; this.precisaoUs = precisaoUs;
        }

        boolean accepts(long id, boolean ext) {
            if (filtroModo == 0) return true;
            boolean hit = filtro.stream().anyMatch(f -> (f[2] != 0) == ext && (id & f[1]) == (f[0] & f[1]));
            return filtroModo == 1 ? hit : !hit;
        }

        byte[] state() {
            return new Wire.Out().u8(idx).u8(estado).u8(modo).u8(0).u8(0).u32(bitrate).u32(0)
                    .u32(rx).u32(filtrados).u32(0).u32(0).u16(carga).bytes();
        }
    }

    private static final long[] RATES = {500_000, 250_000, 1_000_000, 125_000};
    private static final long[] CAN_IDS = {0x0C9, 0x1A0, 0x3E0, 0x7DF, 0x7E8, 0x18FEF100L};
    private static final int[] CAN_MS = {10, 20, 100, 1000, 1000, 100};
    private static final byte[] TESTER_MAC = b(2, 0, 0, 0, 0, 0x0E), ECU_MAC = b(2, 0, 0, 0, 0, 0x10);
    private static final byte[] TESTER_IP = b(10, 0, 0, 50), ECU_IP = b(10, 0, 0, 10);
    private static final byte[] VIN = "9BWLOCAL000000001".getBytes();

    private final Chan[] chans = {
        new Chan(0, "CAN", 0, 5, 1_000_000, 10),
        new Chan(1, "K-line", 1, 4, 115_200, 1000),
        new Chan(2, "Ethernet", 2, 4, 100_000_000, 50),
    };
    private final Card card = new Card(new String[] {"CAN", "K-line", "Ethernet"}, new int[] {0, 1, 2});
    private final long t0Us = System.currentTimeMillis() * 1000, t0Nanos = System.nanoTime();
    private final ServerSocket server;
    private final BoardHttp http;
    private final Thread clock;
    private volatile boolean running = true;
    /** A test's hook: each answer for a card part stops after this many bytes, as a dropped Wi-Fi does (0: whole). */
    public volatile int cutAfter;
    /** While set, a cut answer waits before it drops, and so does a mode switch's answer (the TCP session has dropped). */
    public volatile boolean hold;

    private String mode;
    private boolean escutaEth = true, escutaK = true, terminador;
    private Session session;
    private ChannelConfig lastConfig;
    private int dirtyChans;
    private boolean dirtyCard, dirtyTrig;

    private Trigger trig;
    private int armado, parouPor;
    private long disparos, ignorados, trigStart, lastRecT;
    private String trigName = "";
    private final Map<Integer, Long> lastSeen = new HashMap<>();
    private final ArrayDeque<Rec> recent = new ArrayDeque<>();

    private final long[] canDue = new long[CAN_IDS.length];
    private long kDue, eDue, lastSecond;
    private int kStep, eStep;

    public static Board start(int tcpPort, int httpPort) throws IOException {
        return start(tcpPort, httpPort, "monitor");
    }

    /** Starts the board on 127.0.0.1 (port 0 picks a free port); mode is "monitor" or "logger". */
    public static Board start(int tcpPort, int httpPort, String mode) throws IOException {
        return new Board(tcpPort, httpPort, mode);
    }

    public static void main(String[] args) throws IOException {
        int tcp = 8300, httpPort = 80;
        String mode = "monitor";
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--tcp" -> tcp = Integer.parseInt(args[i + 1]);
                case "--http" -> httpPort = Integer.parseInt(args[i + 1]);
                case "--mode" -> mode = args[i + 1];
                default -> throw new IllegalArgumentException("uso: [--tcp 8300] [--http 80] [--mode monitor|logger]");
            }
        }
        Board b = start(tcp, httpPort, mode);
        System.out.println("placa: TCP 127.0.0.1:" + b.tcpPort() + ", HTTP 127.0.0.1:" + b.httpPort() + ", modo " + mode);
    }

    private Board(int tcpPort, int httpPort, String mode) throws IOException {
        if (!mode.equals("monitor") && !mode.equals("logger")) throw new IllegalArgumentException("modo: " + mode);
        this.mode = mode;
        server = new ServerSocket(tcpPort, 50, InetAddress.getLoopbackAddress());
        try { http = new BoardHttp(this, httpPort); } catch (IOException e) { server.close(); throw e; }
        daemon(this::accept, false);
        clock = daemon(this::run, true);
    }

    public void stop() {
        running = false;
        try { server.close(); } catch (IOException ignored) { }
        http.stop();
        clock.interrupt();
        synchronized (this) { if (session != null) session.close(); session = null; }
    }

    public int tcpPort() { return server.getLocalPort(); }
    public int httpPort() { return http.port(); }
    public synchronized String mode() { return mode; }
    public synchronized ChannelConfig lastConfig() { return lastConfig; }
    /** 0 off, 1 armed, 2 recording by trigger. */
    public synchronized int triggerState() { return armado; }
    public synchronized List<String> recordings() { return new ArrayList<>(card.recordings.keySet()); }

    /** Part n (from 1) of a card recording as served over HTTP, or null. */
    public synchronized byte[] part(String recording, int n) {
        Card.Recording r = card.recordings.get(recording);
        return r == null ? null : r.part(n);
    }

    // ════════ HTTP side ════════

    synchronized String stateJson() {
        return "{\"modo\":\"" + mode + "\"" + (mode.equals("monitor") ? ",\"monitor\":{\"porta\":" + tcpPort() + "}" : "") + "}";
    }

    /** Switching restarts the board: the TCP session drops and channels, trigger and card recording stop. */
    synchronized boolean setMode(String m) {
        if (!m.equals("monitor") && !m.equals("logger")) return false;
        if (m.equals(mode)) return true;
        mode = m;
        if (session != null) session.close();
        session = null;
        if (armado == 2) stopTrigger(8);
        trig = null;
        armado = 0;
        card.end();
        for (Chan c : chans) { c.estado = c.filtroModo = 0; c.bitrate = 0; c.filtro.clear(); }
        return true;
    }

    synchronized String cardJson() { return card.json(); }

    synchronized int deleteRecording(String nome) {
        int code = card.delete(nome);
        dirtyCard = true;
        publish();
        return code;
    }

    synchronized String optionsJson() {
        return "{\"disponivel\":1,\"escuta_eth\":" + (escutaEth ? 1 : 0) + ",\"escuta_k\":" + (escutaK ? 1 : 0)
                + ",\"terminador\":" + (terminador ? 1 : 0) + "}";
    }

    /** Form keys escuta_eth, escuta_k, terminador with 0 or 1; turning a listen off switches its channel off. */
    synchronized boolean setOptions(Map<String, String> form) {
        Map<String, Boolean> v = new HashMap<>(Map.of("escuta_eth", escutaEth, "escuta_k", escutaK, "terminador", terminador));
        for (Map.Entry<String, String> e : form.entrySet()) {
            if (!v.containsKey(e.getKey()) || !e.getValue().matches("[01]")) return false;
            v.put(e.getKey(), e.getValue().equals("1"));
        }
        if (form.isEmpty()) return false;
        escutaEth = v.get("escuta_eth");
        escutaK = v.get("escuta_k");
        terminador = v.get("terminador");
        for (Chan c : chans) if (c.estado != 0 && !listening(c)) { c.estado = 0; c.bitrate = 0; dirtyChans |= 1 << c.idx; }
        publish();
        return true;
    }

    // ════════ TCP side ════════

    private final class Session {
        final Socket socket;
        final LinkedBlockingQueue<byte[]> out = new LinkedBlockingQueue<>();
        final List<Rec> can = new ArrayList<>(), raw = new ArrayList<>();
        boolean hello, stream;
        int mask, intervalMs = 20;
        long lastFlush;

        Session(Socket socket) { this.socket = socket; }

        void send(int type, int id, byte[] payload) { out.add(Wire.packet(type, id, payload)); }

        void write() {
            try (OutputStream os = new BufferedOutputStream(socket.getOutputStream())) {
                for (byte[] p = out.take(); p.length > 0; p = out.take()) {
                    os.write(p);
                    if (out.isEmpty()) os.flush();
                }
            } catch (IOException | InterruptedException ignored) { }
            close();
        }

        void read() {
            try {
                DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
                while (true) {
                    if (in.readUnsignedByte() != 0xA5) continue;
                    byte[] body = new byte[4];
                    in.readFully(body);
                    int len = body[2] & 0xff | (body[3] & 0xff) << 8;
                    if (len > 2048) continue;
                    body = Arrays.copyOf(body, len + 6);
                    in.readFully(body, 4, len + 2);
                    int crc = body[len + 4] & 0xff | (body[len + 5] & 0xff) << 8;
                    if (crc != Wire.crc16(body, 0, len + 4)) continue;
                    request(this, body[0] & 0xff, body[1] & 0xff, Arrays.copyOfRange(body, 4, len + 4));
                }
            } catch (IOException ignored) { }
            close();
            synchronized (Board.this) { if (session == this) session = null; }
        }

        void close() {
            out.add(new byte[0]);
            try { socket.close(); } catch (IOException ignored) { }
        }
    }

    private void accept() {
        while (running) {
            try {
                Socket s = server.accept();
                s.setTcpNoDelay(true);
                Session n = new Session(s), old;
                synchronized (this) { old = session; session = n; }
                if (old != null) old.close();
                daemon(n::write, true);
                daemon(n::read, true);
            } catch (IOException e) {
                if (!running) return;
            }
        }
    }

    private synchronized void request(Session s, int type, int id, byte[] p) {
        if (s != session) return;
        Wire.In in = new Wire.In(p);
        try {
            if (type == 1) { hello(s, id, in); return; }
            if (type == 2) {
                Wire.Out pong = new Wire.Out().u32(in.u32()).u64(nowUs());
                in.end();
                s.send(130, id, pong.bytes());
                return;
            }
            if (!s.hello) throw new Refused(3, "Mande o HELLO antes dos pedidos");
            switch (type) {
                case 16 -> configure(in);
                case 17 -> filter(in);
                case 32 -> logFlags(s, in);
                case 33 -> cardRecording(in);
                case 34 -> trigger(p);
                default -> throw new Refused(1, "Pedido desconhecido (tipo " + type + ")");
            }
            s.send(128, id, new byte[0]);
            publish();
        } catch (Refused e) {
            s.send(132, id, new Wire.Out().u8(type).u16(e.code).str(e.getMessage()).bytes());
        } catch (IllegalArgumentException e) {
            s.send(132, id, new Wire.Out().u8(type).u16(2).str("Pedido malformado: " + e.getMessage()).bytes());
        }
    }

    private void hello(Session s, int id, Wire.In in) throws Refused {
        int major = in.u8(), minor = in.u8();
        in.str();
        in.end();
        if (mode.equals("logger")) throw new Refused(5, "a placa está no modo Logger");
        if (major != 1) throw new Refused(4, "protocolo " + major + "." + minor + " não suportado");
        Wire.Out o = new Wire.Out().u8(1).u8(3).u16(49).u16(2048).u8(0).u16(1000)
                .raw(b(0x02, 0x42, 0x0A, 0x00, 0x83, 0x00)).str("Placa local").str("substituta 1.0").u8(chans.length);
        for (Chan c : chans) o.str(c.nome).u8(c.caps).u32(c.bitrateMax);
        o.u8(RATES.length);
        for (long r : RATES) o.u32(r);
        for (Chan c : chans) o.u8(c.tipo);
        for (Chan c : chans) o.u16(c.precisaoUs);
        s.hello = true;
        s.send(129, id, o.bytes());
        dirtyChans = 7;
        dirtyCard = dirtyTrig = true;
        publish();
    }

    private Chan chan(int canal) throws Refused {
        if (canal >= chans.length) throw new Refused(4, "Canal " + canal + " não existe");
        return chans[canal];
    }

    private boolean listening(Chan c) {
        return c.tipo == 0 || (c.tipo == 1 ? escutaK : escutaEth);
    }

    private void configure(Wire.In in) throws Refused {
        int canal = in.u8();
        boolean on = in.u8() != 0;
        int modo = in.u8();
        long rate = in.u32();
        in.u32();
        int snap = in.left() >= 2 ? in.u16() : 0;
        in.end();
        Chan c = chan(canal);
        if (c.tipo != 0 && modo != 0) throw new Refused(4, "A K-line e o Ethernet só escutam");
        if (on && !listening(c)) throw new Refused(4, "A escuta " + (c.tipo == 1 ? "da K-line" : "do Ethernet") + " está desligada nas opções da placa");
        if (c.tipo == 0 && rate != 0 && Arrays.stream(RATES).noneMatch(r -> r == rate)) throw new Refused(4, "O CAN não aceita " + rate + " bit/s");
        long now = nowUs();
        c.modo = modo;
        c.snaplen = c.tipo == 2 ? snap : 0;
        c.rx = c.filtrados = c.bits = 0;
        c.estado = !on ? 0 : c.tipo == 2 || rate != 0 ? 2 : 1;
        c.bitrate = !on ? 0 : c.tipo == 2 ? 100_000_000 : rate;
        c.negotiateUntil = now + 1_500_000;
        restart(c, now);
        lastConfig = new ChannelConfig(canal, on, modo, rate, snap);
        dirtyChans |= 1 << canal;
    }

    private void filter(Wire.In in) throws Refused {
        int canal = in.u8(), modo = in.u8(), n = in.u8();
        List<long[]> entries = new ArrayList<>();
        for (int i = 0; i < n; i++) entries.add(new long[] {in.u32(), in.u32(), in.u8()});
        in.end();
        Chan c = chan(canal);
        if (c.tipo != 0) throw new Refused(4, "O filtro vale só para o CAN");
        if (modo > 2) throw new Refused(4, "Modo de filtro " + modo + " não existe");
        if (n > 32) throw new Refused(4, "Filtros demais");
        c.filtroModo = modo;
        c.filtro.clear();
        c.filtro.addAll(entries);
    }

    private void logFlags(Session s, Wire.In in) {
        s.stream = in.u8() != 0;
        s.mask = in.u8();
        int interval = in.u16();
        in.end();
        s.intervalMs = interval > 0 ? interval : 20;
        if (!s.stream) { s.can.clear(); s.raw.clear(); }
    }

    private void cardRecording(Wire.In in) throws Refused {
        boolean start = in.u8() != 0;
        int canais = in.u8() & (1 << chans.length) - 1;
        String nome = in.str();
        long horaUnix = in.u32();
        int parteMb = in.u16();
        in.end();
        if (start) {
            if (card.current != null) throw new Refused(9, "Já está gravando no cartão");
            if (canais == 0) throw new Refused(4, "Escolha ao menos um canal para o cartão");
            card.begin(nome.isBlank() ? "gravacao" : nome, horaUnix, canais, parteMb);
        } else if (armado != 2) {
            card.end();
        }
        dirtyCard = true;
    }

    private void trigger(byte[] payload) throws Refused {
        Trigger t = Trigger.parse(payload);
        if (!t.armar) {
            if (armado == 2) stopTrigger(8);
            trig = null; armado = 0; dirtyTrig = true;
            return;
        }
        String e = t.check();
        if (e != null) throw new Refused(4, e);
        long now = nowUs();
        for (Chan c : chans) if (((t.canais | t.inicio.canais | t.parar.canais) >> c.idx & 1) != 0 && c.estado == 0 && listening(c)) switchOn(c, now);
        trig = t;
        if (armado != 2) armado = 1;
        lastSeen.clear();
        dirtyTrig = true;
    }

    private void publish() {
        Session s = session;
        if (s != null && s.hello) {
            for (Chan c : chans) if ((dirtyChans >> c.idx & 1) != 0) s.send(144, 0, c.state());
            Card.Recording r = card.last;
            if (dirtyCard) {
                s.send(145, 0, new Wire.Out().u8(1).u8(card.current != null ? 1 : 0).u8(card.current != null ? r.canais : 0)
                        .u32(Card.TOTAL_MB).u32(card.freeMb()).u64(r != null ? r.size() : 0).u32(r != null ? r.registros : 0)
                        .u32(0).str(r != null ? r.nome : "").bytes());
            }
            if (dirtyTrig) {
                Wire.Out o = new Wire.Out().u8(armado).u32(disparos).u32(ignorados).u8(parouPor).str(trigName);
                s.send(146, 0, (trig != null ? o.raw(trig.raw) : o).bytes());
            }
        }
        dirtyChans = 0;
        dirtyCard = dirtyTrig = false;
    }

    // ════════ traffic, card and trigger ════════

    private long nowUs() { return t0Us + (System.nanoTime() - t0Nanos) / 1000; }

    private void run() {
        while (running) {
            synchronized (this) { tick(nowUs()); }
            try { Thread.sleep(5); } catch (InterruptedException e) { return; }
        }
    }

    private void tick(long now) {
        for (Chan c : chans) if (c.estado == 1 && now >= c.negotiateUntil) switchOn(c, now);
        generate(now);
        if (armado == 2 && card.current != null) {
            if (trig.pararSilencioS > 0 && now - lastRecT > trig.pararSilencioS * 1_000_000L) stopTrigger(2);
            else if (trig.maxS > 0 && now - trigStart > trig.maxS * 1_000_000L) stopTrigger(3);
            else if (trig.maxMb > 0 && card.current.size() > trig.maxMb * 1_000_000L) stopTrigger(4);
        }
        Session s = session;
        if (s != null && s.stream && now - s.lastFlush >= s.intervalMs * 1000L) {
            flush(s, 160, s.can);
            flush(s, 176, s.raw);
            s.lastFlush = now;
        }
        if (now - lastSecond >= 1_000_000) {
            for (Chan c : chans) c.carga = c.bitrate > 0 ? (int) Math.min(1000, c.bits * 1_000_000_000L / (now - lastSecond) / c.bitrate) : 0;
            for (Chan c : chans) c.bits = 0;
            lastSecond = now;
            dirtyChans = 7;
            dirtyCard = true;
        }
        publish();
    }

    /** On at the usual rate: after bitrate negotiation, or when the trigger needs the channel. */
    private void switchOn(Chan c, long now) {
        c.estado = 2;
        c.bitrate = c.tipo == 0 ? 500_000 : c.tipo == 1 ? 10_400 : 100_000_000;
        restart(c, now);
        dirtyChans |= 1 << c.idx;
    }

    private void restart(Chan c, long now) {
        if (c.tipo == 0) for (int i = 0; i < canDue.length; i++) canDue[i] = now + (CAN_IDS[i] == 0x7E8 ? 5_000 : 0);
        if (c.tipo == 1) { kDue = now; kStep = 0; }
        if (c.tipo == 2) eDue = now;
    }

    /**
     * No bus is read here. Every frame comes from a fixed schedule. Each CAN ID repeats every
     * CAN_MS[i] milliseconds. K-line alternates request and response, with gaps of 22 ms and 98
     * ms. Ethernet sends one exchange frame every 50 ms, plus an ARP on every 40th step. Payload
     * values come from sine formulas of the timestamp.
     */
    private void generate(long now) {
        for (int i = 0; chans[0].estado == 2 && i < CAN_IDS.length; i++) {
            for (; canDue[i] <= now; canDue[i] += CAN_MS[i] * 1000L) emit(chans[0], CAN_IDS[i] > 0x7FF ? 1 : 0, CAN_IDS[i], canDue[i], canData(i, canDue[i]));
        }
        for (; chans[1].estado == 2 && kDue <= now; kStep++) {
            emit(chans[1], kStep < 2 ? 4 : 0, 0, kDue, kLine(kStep, kDue));
            kDue += kStep % 2 == 0 ? 22_000 : 98_000;
        }
        for (; chans[2].estado == 2 && eDue <= now; eDue += 50_000) ethernet(eStep++, eDue);
    }

    private static byte[] canData(int i, long t) {
        double s = t / 1e6;
        int rpm = (int) (1800 + 1200 * Math.sin(s * 0.5)), speed = (int) (6000 + 4000 * Math.sin(s * 0.1));
        int n = (int) (t / 10_000 & 15);
        return switch (i) {
            case 0 -> b(rpm * 4 >> 8, rpm * 4, (int) (40 + 30 * Math.sin(s * 0.3)), n, 0, 0, 0, 0);
            case 1 -> b(speed >> 8, speed, speed >> 8, speed + 3, speed >> 8, speed + 5, speed >> 8, speed + 7);
            case 2 -> b(0x01, 0x00, 0x5A, 0x00);
            case 3 -> b(0x02, 0x01, 0x0C, 0, 0, 0, 0, 0);
            case 4 -> b(0x04, 0x41, 0x0C, rpm * 4 >> 8, rpm * 4, 0, 0, 0);
            default -> b(0, speed * 256 / 100, speed * 256 / 100 >> 8, 0, 0, 0, 0, 0);
        };
    }

    /** KWP2000 over K-line: fast init first (flag 4), then requests and responses, ECU 0x10, tester 0xF1. */
    private static byte[] kLine(int step, long t) {
        boolean req = step % 2 == 0;
        int rpm = (int) (3000 + 2500 * Math.sin(t / 1e6 * 0.6));
        return switch (step < 2 ? -1 : (step / 2 - 1) % 3) {
            case -1 -> req ? kwp(0x10, 0xF1, 0x81) : kwp(0xF1, 0x10, 0xC1, 0xEF, 0x8F);
            case 0 -> req ? kwp(0x10, 0xF1, 0x21, 0x01) : kwp(0xF1, 0x10, 0x61, 0x01, rpm >> 8, rpm, 0x5A);
            case 1 -> req ? kwp(0x10, 0xF1, 0x1A, 0x90) : kwp(0xF1, 0x10, 0x5A, 0x90, 'L', 'O', 'C', 'A', 'L', '0', '1');
            default -> req ? kwp(0x10, 0xF1, 0x3E) : kwp(0xF1, 0x10, 0x7E);
        };
    }

    private static byte[] kwp(int target, int source, int... data) {
        byte[] f = new byte[data.length + 4];
        f[0] = (byte) (0x80 | data.length);
        f[1] = (byte) target;
        f[2] = (byte) source;
        for (int i = 0; i < data.length; i++) f[i + 3] = (byte) data[i];
        for (int i = 0; i < f.length - 1; i++) f[f.length - 1] += f[i];
        return f;
    }

    /** UDS over DoIP (UDP 13400) between a tester (flag 1, outbound) and an ECU, with an ARP now and then. */
    private void ethernet(int step, long t) {
        if (step % 40 == 0) {
            emit(chans[2], 1, 0, t, ByteBuffer.allocate(42).put(b(255, 255, 255, 255, 255, 255)).put(TESTER_MAC)
                    .putShort((short) 0x0806).putShort((short) 1).putShort((short) 0x0800).put((byte) 6).put((byte) 4)
                    .putShort((short) 1).put(TESTER_MAC).put(TESTER_IP).put(new byte[6]).put(ECU_IP).array());
        }
        boolean req = step % 2 == 0;
        int rpm = (int) (800 + 700 * Math.sin(t / 1e6 * 0.4));
        byte[] uds = switch (step / 2 % 3) {
            case 0 -> req ? b(0x22, 0xF1, 0x90) : ByteBuffer.allocate(20).put(b(0x62, 0xF1, 0x90)).put(VIN).array();
            case 1 -> req ? b(0x22, 0xF4, 0x0C) : b(0x62, 0xF4, 0x0C, rpm >> 8, rpm);
            default -> req ? b(0x3E, 0x00) : b(0x7E, 0x00);
        };
        byte[] doip = ByteBuffer.allocate(12 + uds.length).put(b(2, 0xFD, 0x80, 0x01)).putInt(4 + uds.length)
                .putShort((short) (req ? 0x0E00 : 0x1010)).putShort((short) (req ? 0x1010 : 0x0E00)).put(uds).array();
        ByteBuffer f = ByteBuffer.allocate(42 + doip.length).put(req ? ECU_MAC : TESTER_MAC).put(req ? TESTER_MAC : ECU_MAC)
                .putShort((short) 0x0800).put(b(0x45, 0)).putShort((short) (28 + doip.length)).putShort((short) step)
                .putShort((short) 0x4000).put(b(64, 17, 0, 0)).put(req ? TESTER_IP : ECU_IP).put(req ? ECU_IP : TESTER_IP)
                .putShort((short) (req ? 50000 : 13400)).putShort((short) (req ? 13400 : 50000))
                .putShort((short) (8 + doip.length)).putShort((short) 0).put(doip);
        int sum = 0;
        for (int i = 14; i < 34; i += 2) sum += f.getShort(i) & 0xffff;
        sum = (sum & 0xffff) + (sum >> 16);
        f.putShort(24, (short) ~(sum + (sum >> 16)));
        emit(chans[2], req ? 1 : 0, 0, t + 150, f.array());
    }

    /** One frame on the bus: counted, seen by the trigger, filtered, then put on the card and the live stream. */
    private void emit(Chan c, int flags, long id, long t, byte[] data) {
        c.rx++;
        c.bits += c.tipo == 0 ? 47 + 8L * data.length + 20 * (flags & 1) : (c.tipo == 1 ? 10L : 8L) * data.length;
        boolean started = triggerStart(c.idx, flags, id, t, data);
        if (c.tipo == 0 && !c.accepts(id, (flags & 1) != 0)) { c.filtrados++; return; }
        byte[] logged = c.snaplen > 0 && data.length > c.snaplen ? Arrays.copyOf(data, c.snaplen) : data;
        Rec r = new Rec(t, c.idx, logged != data ? flags | 8 : flags, id, logged);
        recent.add(r);
        while (recent.getFirst().t() < t - 10_000_000) recent.removeFirst();
        if (card.current != null && (card.current.canais >> c.idx & 1) != 0) { card.append(r); lastRecT = t; }
        Session s = session;
        if (s != null && s.stream && (s.mask >> c.idx & 1) != 0) (c.tipo == 0 ? s.can : s.raw).add(r);
        if (!started && armado == 2 && trig.parar.matches(c.idx, flags, id, data)) stopTrigger(1);
    }

    private boolean triggerStart(int ch, int flags, long id, long t, byte[] data) {
        boolean fired = false;
        if (trig != null && armado == 1) {
            Trigger.Cond c = trig.inicio;
            fired = c.tipo == 2 ? c.matches(ch, flags, id, data) : (c.canais >> ch & 1) != 0 && lastSeen.entrySet().stream()
                    .noneMatch(e -> (c.canais >> e.getKey() & 1) != 0 && e.getValue() > t - c.silencioMs * 1000);
        }
        lastSeen.put(ch, t);
        if (!fired) return false;
        if (card.current != null) { ignorados++; dirtyTrig = true; return false; }
        disparos++;
        armado = 2;
        trigStart = lastRecT = t;
        Card.Recording r = card.begin((trig.nome.isBlank() ? "gatilho" : trig.nome) + String.format("-%03d", disparos),
                System.currentTimeMillis() / 1000, trig.canais, trig.parteMb);
        trigName = r.nome;
        for (Rec p : recent) if (p.t() >= t - trig.preMs * 1000L && (trig.canais >> p.ch() & 1) != 0) card.append(p);
        dirtyCard = dirtyTrig = true;
        return true;
    }

    private void stopTrigger(int reason) {
        parouPor = reason;
        card.end();
        armado = trig != null && trig.rearma && reason != 8 ? 1 : 0;
        lastSeen.clear();
        dirtyCard = dirtyTrig = true;
    }

    /** Live batches: u64 base µs, u16 count, records relative to the base; each packet stays within 2048 bytes. */
    private static void flush(Session s, int type, List<Rec> recs) {
        recs.sort(Comparator.comparingLong(Rec::t));
        for (int i = 0; i < recs.size(); ) {
            long base = recs.get(i).t();
            Wire.Out body = new Wire.Out();
            int n = 0;
            for (; i < recs.size(); i++, n++) {
                Rec r = recs.get(i);
                if (n > 0 && 10 + body.size() + (type == 160 ? 11 : 8) + r.data().length > 2048) break;
                body.u32(r.t() - base).u8(r.ch()).u8(r.flags());
                if (type == 160) body.u32(r.id()).u8(r.data().length).raw(r.data());
                else body.u16(r.data().length).raw(r.data());
            }
            s.send(type, 0, new Wire.Out().u64(base).u16(n).raw(body.bytes()).bytes());
        }
        recs.clear();
    }

    private static Thread daemon(Runnable r, boolean daemon) {
        Thread t = new Thread(r, "placa");
        t.setDaemon(daemon);
        t.start();
        return t;
    }

    static byte[] b(int... v) {
        byte[] r = new byte[v.length];
        for (int i = 0; i < v.length; i++) r[i] = (byte) v[i];
        return r;
    }
}
