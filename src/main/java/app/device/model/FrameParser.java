package app.device.model;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Two roles. FrameParser(payload) reads a payload little-endian from position. FrameParser() cuts
 * the TCP stream into frames: A5, type, id, length u16, payload, CRC-16 u16 of type..payload.
 */
public final class FrameParser {
    public final byte[] data;
    public int position;
    public byte[] buffer = new byte[8192];
    private int filled;

    public FrameParser(byte[] data) {
        this.data = data;
    }

    public FrameParser() {
        this(new byte[0]);
    }

    private int next() throws DeviceException {
        if (position >= data.length) throw new DeviceException("registro curto demais");
        return data[position++] & 255;
    }

    public int readU8() throws DeviceException {
        return next();
    }

    public int readU16() throws DeviceException {
        return next() | next() << 8;
    }

    public long readU32() throws DeviceException {
        return readU16() | (long) readU16() << 16;
    }

    public long readLong() throws DeviceException {
        return readU32() | readU32() << 32;
    }

    public byte[] readBytes(int n) throws DeviceException {
        if (n > data.length - position) throw new DeviceException("registro curto demais");
        position += n;
        return Arrays.copyOfRange(data, position - n, position);
    }

    public String readString() throws DeviceException {
        return new String(readBytes(readU8()), StandardCharsets.UTF_8);
    }

    /** Takes count bytes of chunk and returns the whole frames; a partial one waits for more. */
    public List<Frame> parse(int count, byte[] chunk) {
        List<Frame> frames = new ArrayList<>();
        int taken = 0;
        while (taken < count) {
            int n = Math.min(count - taken, buffer.length - filled);
            System.arraycopy(chunk, taken, buffer, filled, n);
            filled += n;
            taken += n;
            int p = 0;
            while (true) {
                while (p < filled && buffer[p] != (byte) 0xA5) p++;
                if (filled - p < 7) break;
                int len = (buffer[p + 3] & 255) | (buffer[p + 4] & 255) << 8;
                // Longer than a frame can be: a false start, look for the next A5.
                if (len > 2048) { p++; continue; }
                if (filled - p < len + 7) break;
                int end = p + 5 + len;
                if (app.core.FontSupportKt.crc16(p + 1, end, buffer) != ((buffer[end] & 255) | (buffer[end + 1] & 255) << 8)) { p++; continue; }
                frames.add(new Frame(buffer[p + 1] & 255, buffer[p + 2] & 255, Arrays.copyOfRange(buffer, p + 5, end)));
                p = end + 2;
            }
            System.arraycopy(buffer, p, buffer, 0, filled - p);
            filled -= p;
        }
        return frames;
    }
}
