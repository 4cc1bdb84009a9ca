package app.device.model;

/**
 * One K-line message or Ethernet packet of a batch. flags: Ethernet 1 outbound, 8 cut to snaplen;
 * K-line 2 marked; 0x80 loss report (data holds a u32 count).
 */
public final class UdsFrame {
    public final int timeOffset;
    public final int channel;
    public final int flags;
    public final byte[] data;

    public UdsFrame(int timeOffset, int channel, int flags, byte[] data) {
        this.timeOffset = timeOffset;
        this.channel = channel;
        this.flags = flags;
        this.data = data;
    }
}
