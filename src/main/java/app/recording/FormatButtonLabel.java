/*
 * Draws the label of one export-format button from format.label each time f runs; the stored kind
 * does not change what is drawn.
 */
package app.recording;

import app.canlog.ExportFormat;

/** Label of an export-format button (kind 1): the format's name. */
public final class FormatButtonLabel implements F1.f_2 {
    public final int kind;
    public final ExportFormat format;

    public FormatButtonLabel(int kind, ExportFormat format) {
        this.kind = kind;
        this.format = format;
    }

    @Override
    public Object f(Object rowScope, Object composer, Object changed) {
        // Text is drawn unless the changed bits masked with 17 equal 16 and composer.B() returns
        // true, in which case only composer.P() runs.
        if ((((Number) changed).intValue() & 17) != 16 || !((G.p_2) composer).B()) {
            D.q1_2.b(format.label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, (G.p_2) composer, 0, 0, 131070);
        } else {
            ((G.p_2) composer).P();
        }
        return s1.n_2.a;
    }
}
