package app.device.model;

/**
 * One CAN frame of a batch. flags: 1 extended id, 2 no data (only length, the DLC, is kept), 0x40
 * error frame, 0x80 loss report (the lost count is in id).
 */
public final class CanFrame {
    public final int timeOffset;
    public final int channel;
    public final int flags;
    public final long id;
    public final byte[] data;
    public final int length;

    public CanFrame(int timeOffset, int channel, int flags, long id, byte[] data, int length) {
        this.timeOffset = timeOffset;
        this.channel = channel;
        this.flags = flags;
        this.id = id;
        this.data = data;
        this.length = length;
    }
}
