package app.recording;

/** Chip labels of the source panel: kind 0 K-line baud, 1 CAN speed, 2 bytes kept per frame; 0 means automatic or whole. */
public final class SpeedLabel implements F1.e_2 {
    public final long value;
    public final int kind;

    public SpeedLabel(long value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object g(Object composerArg, Object changedArg) {
        G.p_2 composer = (G.p_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
            composer.P();
            return s1.n_2.a;
        }
        String text = kind == 2 ? (value == 0 ? "inteiro" : value + " B") : value == 0 ? "auto" : kind == 1 ? value / 1000 + " kbit/s" : String.valueOf(value);
        D.q1_2.b(text, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        return s1.n_2.a;
    }
}
