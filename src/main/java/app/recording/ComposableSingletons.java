/*
 * Wraps fixed labels for event marking and the site section in O.a_2 holders created once at class
 * load. Each pairs a text with a false flag and a distinct integer key; the text is either shared
 * from PromptContent or built here as a TextLambda with kind 0.
 */
package app.recording;

/** Labels of the event marking (RecordingContent) and of the site section (RecordingScreen3). */
public final class ComposableSingletons {
    public static final O.a_2 eventLabel = new O.a_2(PromptContent.optionalNotePrompt, false, -131555905);
    /**
     * Builds its own star-prefixed text rather than reusing ButtonContent2.markButton, so the two
     * must be edited together to stay the same.
     */
    public static final O.a_2 markButtonContent = new O.a_2(new TextLambda("\u2605 MARCAR", 0), false, -1113056087);
    public static final O.a_2 cachedLambda1 = new O.a_2(new TextLambda("OK", 0), false, 1811467407);
    public static final O.a_2 cachedLambda2 = new O.a_2(PromptContent.siteUserPrompt, false, -1011238380);
    public static final O.a_2 cachedLambda3 = new O.a_2(PromptContent.passwordPrompt, false, 1419658637);
    public static final O.a_2 cachedLambda4 = new O.a_2(new TextLambda("Sair", 0), false, -445400106);
    public static final O.a_2 cachedLambda5 = new O.a_2(PromptContent.recordingNamePrompt, false, 986456767);
    public static final O.a_2 cachedLambda6 = new O.a_2(PromptContent.carPrompt, false, -1877645530);
    public static final O.a_2 cachedLambda7 = new O.a_2(PromptContent.notesPrompt, false, 1553220295);
    /**
     * cachedLambda8 and cachedLambda9 repeat wordings that ButtonContent2 also holds as separate
     * objects.
     */
    public static final O.a_2 cachedLambda8 = new O.a_2(new TextLambda("Cancelar", 0), false, -214286768);
    public static final O.a_2 cachedLambda9 = new O.a_2(new TextLambda("Enviar para o site", 0), false, 1160473937);
    public static final O.a_2 cachedLambda10 = new O.a_2(new TextLambda("Minhas gravações no site", 0), false, -1708722378);
}
