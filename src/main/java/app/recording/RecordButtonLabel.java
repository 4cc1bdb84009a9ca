/*
 * Draws the text of the record button. elapsedMillis goes in as the fourth argument of D.q1_2.b
 * and C0.m_2.i as the fifth.
 */
package app.recording;

import app.canlog.AnalysisSession;

public final class RecordButtonLabel implements F1.f_2 {

    public final AnalysisSession recording;
    public final boolean isRecording;
    public final long elapsedMillis;

    public RecordButtonLabel(AnalysisSession analysisSession, boolean isRecording, long elapsedMillis) {
        this.recording = analysisSession;
        this.isRecording = isRecording;
        this.elapsedMillis = elapsedMillis;
    }

    @Override
    public final Object f(Object scopeArg, Object composerArg, Object changedArg) {
        app.render.O_2 buttonScope = (app.render.O_2) scopeArg;
        G.p_2 composer = (G.p_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        G1.j_2.e(buttonScope, "$this$Button");
        // When the changed bits masked with 17 equal 16 and composer.B() is true, composer.P()
        // runs and no text is drawn.
        if ((intValue & 17) == 16 && composer.B()) {
            composer.P();
        } else {
            // The label reads "Gravar" only with no analysis session and no recording running; if
            // either is present, it reads "Gravar de novo".
            String label = (this.recording == null && !this.isRecording) ? "Gravar" : "Gravar de novo";
            C0.m_2 corProps = C0.m_2.i;
            D.q1_2.b(label, null, 0L, this.elapsedMillis, corProps, null, 0L, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131030);
        }
        return s1.n_2.a;
    }
}
