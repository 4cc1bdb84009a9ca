/*
 * Builds the content of a discard confirmation dialog in one of two forms, fixed by the
 * constructor used. Kind 0 draws the confirm button, whose click handler is a
 * DiscardRecordingAction cached in the composer. Kind 1 draws the warning text with the number of
 * records that would be lost. That number is the live session's count plus the count of the
 * summary held in countState.
 */
package app.recording;

import app.canlog.AnalysisSession;

public final class DiscardConfirmContent implements F1.e_2 {
    public final boolean isRecording;
    public final int kind;
    public final G.c0_2 countState;
    /**
     * Holds a LoggerViewModel for kind 0 and an AnalysisSession, possibly null, for kind 1; each
     * branch casts it back to its own type.
     */
    public final Object source;

    public DiscardConfirmContent(boolean isRecording, LoggerViewModel loggerViewModel, G.c0_2 countState) {
        this.kind = 0;
        this.isRecording = isRecording;
        this.source = loggerViewModel;
        this.countState = countState;
    }

    public DiscardConfirmContent(AnalysisSession liveAnalysis, boolean isRecording, G.c0_2 countState) {
        this.kind = 1;
        this.source = liveAnalysis;
        this.isRecording = isRecording;
        this.countState = countState;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                G.p_2 composer = (G.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    composer.U(1551758638);
                    // The handler is rebuilt when the composer reports a change in isRecording or
                    // in the view model, or when composer.K() returns the G.l_2.a marker. The new
                    // handler is stored with composer.e0, so the cached one always carries the
                    // current flag.
                    boolean gChanged = composer.g(this.isRecording) | composer.h((LoggerViewModel) this.source);
                    Object object = composer.K();
                    if (gChanged || object == G.l_2.a) {
                        object = new DiscardRecordingAction(this.isRecording, (LoggerViewModel) this.source, this.countState);
                        composer.e0(object);
                    }
                    F1.a_2 clickHandler = (F1.a_2) object;
                    composer.p(false);
                    // The label is ButtonLabelContent kind 0 with the same isRecording flag, so
                    // its wording matches the branch DiscardRecordingAction takes.
                    D.G0_2.e(clickHandler, null, false, null, null, null, O.f_2.b(517422067, new ButtonLabelContent(0, this.isRecording), composer), composer, 805306368, 510);
                }
                return s1.n_2.a;
            }
            default: {
                G.p_2 composer = (G.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    AnalysisSession liveAnalysis = (AnalysisSession) this.source;
                    // A null session counts as zero live records.
                    long liveCount = liveAnalysis != null ? liveAnalysis.records : 0L;
                    RecordingSummary unsentRecording = (RecordingSummary) this.countState.getValue();
                    // Example: 120 live records plus an unsent summary of 30 gives 150 in the
                    // message. With neither present, the text says 0 registros.
                    long total = liveCount + (unsentRecording != null ? unsentRecording.records : 0L);
                    StringBuilder sb = new StringBuilder();
                    sb.append("A gravação do celular (");
                    sb.append(total);
                    sb.append(" registros) ainda não foi exportada nem enviada ao site e será apagada");
                    // The clause about the new recording starting is added only while isRecording
                    // is true.
                    sb.append(this.isRecording ? " para a nova começar" : "");
                    sb.append(". Se quiser guardá-la, exporte ou envie antes.");
                    D.q1_2.b(sb.toString(), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return s1.n_2.a;
            }
        }
    }
}
