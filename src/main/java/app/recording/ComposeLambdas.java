/*
 * Eight shared O.a_2 wrappers, built once when the class loads. Each pairs a ButtonContent or
 * PromptContent instance with false and its own fixed integer.
 */
package app.recording;

/** Shared composable slot content used by the screens. */
public abstract class ComposeLambdas {
    public static final O.a_2 closeLabel = new O.a_2(ButtonContent.okFirst, false, -1914268896);
    public static final O.a_2 confirmButtonLambda = new O.a_2(ButtonContent.understoodContinue, false, 1629374542);
    /**
     * apiKeyDialogLambda and inputPlaceholder wrap PromptContent kinds 0 and 1; the other six wrap
     * ButtonContent instances.
     */
    public static final O.a_2 apiKeyDialogLambda = new O.a_2(PromptContent.apiKeyPrompt, false, -1859038953);
    public static final O.a_2 removeKeyLabel = new O.a_2(ButtonContent.removeKey, false, 884049007);
    public static final O.a_2 inputPlaceholder = new O.a_2(PromptContent.questionPrompt, false, 1482876743);
    public static final O.a_2 stopLabel = new O.a_2(ButtonContent.stop, false, -2108021452);
    public static final O.a_2 sendLabel = new O.a_2(ButtonContent.send, false, -604666995);
    public static final O.a_2 newChatLabel = new O.a_2(ButtonContent.newConversation, false, 1955027726);

}
