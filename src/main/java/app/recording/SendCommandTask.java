package app.recording;

/**
 * kinds 0 and 1 store a config copy that differs only in its third argument. kinds 2, 3 and 4 set
 * label slot 0, 1 or 2 from filterText.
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
        switch (kind) {
            case 0 -> { owner.setChannelConfig(index, ConfigCanal.copy(payload, null, 0, 0L, 0, null, 0, 61)); return s1.n_2.a; }
            case 1 -> { owner.setChannelConfig(index, ConfigCanal.copy(payload, null, 1, 0L, 0, null, 0, 61)); return s1.n_2.a; }
            case 2 -> { String texto = payload.filterText; owner.setChannelLabel(index, 0, texto); return s1.n_2.a; }
            case 3 -> { String texto = payload.filterText; owner.setChannelLabel(index, 1, texto); return s1.n_2.a; }
            // Any kind outside 0..3, negatives included, writes label slot 2.
            default -> { String texto = payload.filterText; owner.setChannelLabel(index, 2, texto); return s1.n_2.a; }
        }
    }
}
