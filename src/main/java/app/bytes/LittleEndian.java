package app.bytes;

/** Little-endian writes into byte arrays. */
public final class LittleEndian {
    private LittleEndian() {
    }

    /** Writes the low 32 bits of value at off, lowest byte first. */
    public static void putInt32(byte[] buf, int off, long value) {
        for (int i = 0; i < 4; i++) buf[off + i] = (byte) (value >> (8 * i));
    }
}
