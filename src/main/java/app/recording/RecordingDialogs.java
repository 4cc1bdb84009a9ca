package app.recording;

/** Title of the site's consent dialog. */
public final class RecordingDialogs {
    public static final O.a_2 title = new O.a_2(PromptContent.uploadRecordingsPrompt, false, -1431420393);
}
