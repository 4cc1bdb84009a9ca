package app.canlog;

public final class ChannelMask {
    /**
     * Four 64-bit words hold 256 bits; distinctCount counts those set.
     */
    public final long[] bits = new long[4];
    public int count;
    public long changes;
    public int hi;
    public int lo = 255;

    public final int distinctCount() {
        long[] words = this.bits;
        int i = 0;
        for (long word : words) {
            i += Long.bitCount(word);
        }
        return i;
    }
}
