/*
 * Stores at the captured index a ConfigCanal.copy of payload carrying the captured timestamp as
 * its fourth argument, then returns the unit value.
 */
package app.recording;

public final class SendPayloadTask implements F1.a_2 {

    public final int kind;
    public final LoggerViewModel owner;
    public final int index;
    public final ConfigCanal payload;
    public final long timestamp;

    public SendPayloadTask(LoggerViewModel owner, int index, ConfigCanal payload, long timestamp, int kind) {
        this.kind     = kind;
        this.owner    = owner;
        this.index    = index;
        this.payload  = payload;
        this.timestamp = timestamp;
    }

    @Override public final Object b() {
        // Kind 0 and every other kind make the identical call, so the stored config does not
        // depend on kind.
        return switch (kind) {
            case 0 -> { owner.setChannelConfig(index, ConfigCanal.copy(payload, null, 0, (timestamp), 0, null, 0, 59)); yield s1.n_2.a; }
            default -> { owner.setChannelConfig(index, ConfigCanal.copy(payload, null, 0, (timestamp), 0, null, 0, 59)); yield s1.n_2.a; }
        };
    }
}
