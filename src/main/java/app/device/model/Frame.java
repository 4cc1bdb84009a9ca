package app.device.model;

/** One packet of the board link: message type, request id (0 for events) and payload. */
public final class Frame {
    public final int code;
    public final int id;
    public final byte[] payload;

    public Frame(int code, int id, byte[] payload) {
        this.code = code;
        this.id = id;
        this.payload = payload;
    }
}
