/*
 * Re-runs LoggerScreensKt.labelValueRow with the captured title and text, using the composer
 * handed to g. The stored flags get bit 1 set and are routed through G.d_2.T.
 */
package app.recording;

public final class InfoTextContent implements F1.e_2 {
    public final int flags;
    public final String text;
    public final String title;

    public InfoTextContent(int flags, String title, String text) {
        this.title = title;
        this.text = text;
        this.flags = flags;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        G.p_2 composer = (G.p_2) composerArg;
        ((Number) changedArg).intValue();
        LoggerScreensKt.labelValueRow(this.title, this.text, composer, G.d_2.T(this.flags | 1));
        return s1.n_2.a;
    }
}
