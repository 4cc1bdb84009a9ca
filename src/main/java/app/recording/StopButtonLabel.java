/*
 * Draws the stop button text: "Parar", followed by the elapsed time once a start time is known.
 * startTime and nowTime are read from their states on each call, so the suffix follows their
 * current values.
 */
package app.recording;

import app.recorder.CloseUtils;
import java.util.List;

public final class StopButtonLabel implements F1.f_2 {

    public final long elapsedMillis;
    public final G.c0_2 startTime;
    public final G.c0_2 nowTime;

    public StopButtonLabel(long elapsedMillis, G.c0_2 startTime, G.c0_2 nowTime) {
        this.elapsedMillis = elapsedMillis;
        this.startTime = startTime;
        this.nowTime = nowTime;
    }

    @Override
    public final Object f(Object scopeArg, Object composerArg, Object changedArg) {
        app.render.O_2 buttonScope = (app.render.O_2) scopeArg;
        G.p_2 composer = (G.p_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        G1.j_2.e(buttonScope, "$this$Button");
        if ((intValue & 17) == 16 && composer.B()) {
            composer.P();
        } else {
            String suffix;
            List list = LoggerScreensKt.tabLabels;
            // startTime holds a nullable Long, while nowTime is unboxed directly and so must hold
            // a value here.
            Number number = (Long) this.startTime.getValue();
            // With no start time the label is just "Parar". Otherwise the duration nowTime minus
            // startTime goes to CloseUtils.formatDuration and is joined with a middle dot between
            // spaces. Example: start 1000 and now 66000 give "Parar  ·  " followed by
            // formatDuration(65000).
            if (number != null) {
                long start = number.longValue();
                String label = CloseUtils.formatDuration(((Number) this.nowTime.getValue()).longValue() - start);
                suffix = "  \u00b7  ".concat(label);
                if (suffix == null) {
                    suffix = "";
                }
            } else {
                suffix = "";
            }
            String concat = "Parar".concat(suffix);
            C0.m_2 weight = C0.m_2.i;
            D.q1_2.b(concat, null, 0L, this.elapsedMillis, weight, null, 0L, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131030);
        }
        return s1.n_2.a;
    }
}
