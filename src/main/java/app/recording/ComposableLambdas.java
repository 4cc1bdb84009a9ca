/*
 * Wraps the source-settings texts in O.a_2 holders built once at class load, each with its own
 * fixed integer key and a false flag. Most reuse shared PromptContent texts; only the apply button
 * builds its own TextLambda.
 */
package app.recording;

/** Labels of a CAN source's settings (SourceSettingsContent): listen mode and filter chips, the ID field and the apply button. */
public final class ComposableLambdas {
    public static final O.a_2 listenOnlyLabel = new O.a_2(PromptContent.listenOnly, false, 2142393573);
    public static final O.a_2 normalModeLabel = new O.a_2(PromptContent.normalConfirm, false, -519740900);
    public static final O.a_2 filterOffLabel = new O.a_2(PromptContent.allOption, false, 953600999);
    public static final O.a_2 filterIncludeLabel = new O.a_2(PromptContent.listOnly, false, -1708533474);
    public static final O.a_2 filterExcludeLabel = new O.a_2(PromptContent.allButListOption, false, 1167109791);
    public static final O.a_2 filterFieldLabel = new O.a_2(PromptContent.hexIdentifiers, false, 2021695623);
    public static final O.a_2 filterFieldPlaceholder = new O.a_2(PromptContent.canIdsHint, false, -393745050);
    /**
     * The other labels point at PromptContent fields, so rewording those fields changes these
     * labels and any other holder built from them, while this one stays independent.
     */
    public static final O.a_2 applyButtonContent = new O.a_2(new TextLambda("Aplicar filtro", 0), false, 289303177);
}
