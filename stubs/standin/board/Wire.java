// Stand-in for the CAN logger board (a device), for local runs and tests: byte helpers of its TCP protocol.
package standin.board;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Little-endian writer and reader, CRC-16/CCITT-FALSE and the framing A5, type, id, u16 length, payload, crc. */
final class Wire {
    private Wire() {}

    static final class Out {
        private final ByteArrayOutputStream b = new ByteArrayOutputStream();

        Out u8(int v) { b.write(v); return this; }
        Out u16(int v) { return u8(v).u8(v >> 8); }
        Out u32(long v) { for (int i = 0; i < 4; i++) b.write((int) (v >> 8 * i)); return this; }
        Out u64(long v) { for (int i = 0; i < 8; i++) b.write((int) (v >> 8 * i)); return this; }
        Out raw(byte[] t) { b.write(t, 0, t.length); return this; }

        Out str(String s) {
            byte[] t = s.getBytes(StandardCharsets.UTF_8);
            if (t.length > 255) t = Arrays.copyOf(t, 255);
            return u8(t.length).raw(t);
        }

        int size() { return b.size(); }
        byte[] bytes() { return b.toByteArray(); }
    }

    /** Reads a payload; running short or leaving bytes over is an IllegalArgumentException. */
    static final class In {
        private final byte[] b;
        private int p;

        In(byte[] b) { this.b = b; }

        int u8() { need(1); return b[p++] & 0xff; }
        int u16() { return u8() | u8() << 8; }
        long u32() { return u16() | (long) u16() << 16; }
        int left() { return b.length - p; }

        byte[] raw(int n) {
            need(n);
            p += n;
            return Arrays.copyOfRange(b, p - n, p);
        }

        String str() { return new String(raw(u8()), StandardCharsets.UTF_8); }

        void end() {
            if (p != b.length) throw new IllegalArgumentException("sobram " + (b.length - p) + " bytes");
        }

        private void need(int n) {
            if (p + n > b.length) throw new IllegalArgumentException("faltam bytes");
        }
    }

    static int crc16(byte[] d, int from, int to) {
        int crc = 0xFFFF;
        for (int i = from; i < to; i++) {
            crc ^= (d[i] & 0xff) << 8;
            for (int k = 0; k < 8; k++) crc = ((crc & 0x8000) != 0 ? crc << 1 ^ 0x1021 : crc << 1) & 0xFFFF;
        }
        return crc;
    }

    static byte[] packet(int type, int id, byte[] payload) {
        int n = payload.length;
        byte[] p = new byte[n + 7];
        p[0] = (byte) 0xA5;
        p[1] = (byte) type;
        p[2] = (byte) id;
        p[3] = (byte) n;
        p[4] = (byte) (n >> 8);
        System.arraycopy(payload, 0, p, 5, n);
        int crc = crc16(p, 1, n + 5);
        p[n + 5] = (byte) crc;
        p[n + 6] = (byte) (crc >> 8);
        return p;
    }
}
