/*
 * Replaces one channel's config in the view model with a ConfigCanal.copy of payload, where kind
 * chooses which field changes and to what value.
 */
package app.recording;

/**
 * kinds 0 and 1 store a config copy with mode 0 or 1; kinds 2, 3 and 4 one with filter mode 0, 1
 * or 2.
 */
public final class SendCommandTask implements F1.a_2 {

    public final int kind;
    public final LoggerViewModel owner;
    public final int index;
    public final ConfigCanal payload;

    public SendCommandTask(LoggerViewModel owner, int index, ConfigCanal payload, int kind) {
        this.kind     = kind;
        this.owner    = owner;
        this.index    = index;
        this.payload  = payload;
    }

    @Override public final Object b() {
        // Each call makes exactly one setChannelConfig at the stored index. Kinds 0 and 1 put
        // their value in the third argument and pass 61 last. Every other kind puts its value in
        // the fifth argument and passes 55 last.
        switch (kind) {
            case 0 -> { owner.setChannelConfig(index, ConfigCanal.copy(payload, null, 0, 0L, 0, null, 0, 61)); return s1.n_2.a; }
            case 1 -> { owner.setChannelConfig(index, ConfigCanal.copy(payload, null, 1, 0L, 0, null, 0, 61)); return s1.n_2.a; }
            case 2 -> { owner.setChannelConfig(index, ConfigCanal.copy(payload, null, 0, 0L, 0, null, 0, 55)); return s1.n_2.a; }
            case 3 -> { owner.setChannelConfig(index, ConfigCanal.copy(payload, null, 0, 0L, 1, null, 0, 55)); return s1.n_2.a; }
            // Any kind outside 0..3, negatives included, sets filter mode 2.
            default -> { owner.setChannelConfig(index, ConfigCanal.copy(payload, null, 0, 0L, 2, null, 0, 55)); return s1.n_2.a; }
        }
    }
}
