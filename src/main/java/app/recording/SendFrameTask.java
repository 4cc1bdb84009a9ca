/*
 * Each time b runs, stores at the captured index a ConfigCanal.copy of payload carrying the
 * captured flags, with 31 as the last argument, and returns the unit value.
 */
package app.recording;

public final class SendFrameTask implements F1.a_2 {

    public final LoggerViewModel owner;
    public final int index;
    public final ConfigCanal payload;
    public final int flags;

    public SendFrameTask(LoggerViewModel owner, int index, ConfigCanal payload, int flags) {
        this.owner   = owner;
        this.index   = index;
        this.payload = payload;
        this.flags   = flags;
    }

    @Override public final Object b() {
        owner.setChannelConfig(index, ConfigCanal.copy(payload, null, 0, 0L, 0, null, flags, 31));
        return s1.n_2.a;
    }
}
