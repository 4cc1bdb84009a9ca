/*
 * One packet-level event: its timestamp, channel, offset, a flag, the raw bytes, its
 * PacketEventType and an extra value.
 */
package app.canlog;

public final class PacketEvent {
    public final long timestamp;
    public final int channel;
    public final long offset;
    public final long extra;
    public final boolean flag;
    public final byte[] data;
    public final PacketEventType type;

    public PacketEvent(long timestamp, int channel, long offset, boolean flag, byte[] dados, PacketEventType tipo) {
        // Delegates with extra set to 0, so events built without that value still carry a defined
        // one.
        this(timestamp, channel, offset, flag, dados, tipo, 0L);
    }

    public PacketEvent(long timestamp, int channel, long offset, boolean flag, byte[] data, PacketEventType type, long extra) {
        G1.j_2.e(data, "dados");
        this.timestamp = timestamp;
        this.channel = channel;
        this.offset = offset;
        this.flag = flag;
        this.data = data;
        this.type = type;
        this.extra = extra;
    }
}
