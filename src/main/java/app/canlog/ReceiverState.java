package app.canlog;

public final class ReceiverState {
    public final int id;
    public final boolean keyed;
    public final long startTime;
    public final long[] history;
    public long deadline;
    public long position;
    public long lastTime;
    public float rate;
    public int state;
    public byte[] scratch = new byte[0];
    public ChannelMask[] slots;
    public ChannelMask[] buckets;

    /**
     * Always creates eight fresh buckets and a 64-entry history; slots starts null and scratch
     * empty.
     */
    public ReceiverState(int id, long startTime, boolean keyed) {
        this.id = id;
        this.startTime = startTime;
        this.keyed = keyed;
        this.history = new long[64];
        ChannelMask[] channelMasks = new ChannelMask[8];
        for (int i = 0; i < 8; i++) {
            channelMasks[i] = new ChannelMask();
        }
        this.buckets = channelMasks;
    }
}
