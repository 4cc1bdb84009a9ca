/*
 * Per-identifier receive state: channel, id and extended flag are fixed, while timing, rate, state
 * code, scratch buffer and masks stay public and mutable.
 */
package app.canlog;

public final class ReceiverState {
    public final int channel;
    public final boolean extended;
    public final long id;
    public final long[] history;
    public long deadline;
    public long position;
    public long lastTime;
    public float rate;
    public int state;
    public byte[] scratch = new byte[0];
    public ChannelMask[] slots;
    public ChannelMask[] buckets;

    public ReceiverState(int channel, long id, boolean extended) {
        this.channel = channel;
        this.id = id;
        this.extended = extended;
        // history gets 64 slots and buckets gets eight ready ChannelMask objects; slots stays null
        // until it is assigned.
        this.history = new long[64];
        ChannelMask[] channelMasks = new ChannelMask[8];
        for (int i = 0; i < 8; i++) {
            channelMasks[i] = new ChannelMask();
        }
        this.buckets = channelMasks;
    }
}
