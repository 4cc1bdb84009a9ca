package app.recording;

/** Os títulos discretos do painel de exportação. */
public final class RecordingColors {
    public static final long subtle = AppColors.colorSilver;
}
