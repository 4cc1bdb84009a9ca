package app.recording;

/** Labels of the recording panel's buttons after a part is saved (RecordingScreen). */
public final class RecordingButtonLabels {
    public static final O.a_2 nextPartLabel = new O.a_2(new TextLambda("Gravar a próxima parte", 0), false, -363133175);
    public static final O.a_2 finishLabel = new O.a_2(new TextLambda("Terminar", 0), false, 1323540167);
    public static final O.a_2 recordAgainLabel = new O.a_2(ButtonContent2.discardButton, false, 73562509);
}
