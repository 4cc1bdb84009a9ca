package app.recording;

/** Shared composable slot content used by the screens. */
public abstract class ComposeLambdas {
    /**
     * Each field wraps the content given as its first argument, whatever the field name says. The
     * third argument is different for every field here.
     */
    public static final O.a_2 connectionLabelLambda = new O.a_2(ButtonContent.OkTextButton, false, -1914268896);
    public static final O.a_2 confirmButtonLambda = new O.a_2(ButtonContent.UnderstoodButton, false, 1629374542);
    public static final O.a_2 apiKeyDialogLambda = new O.a_2(PromptContent.apiKeyPrompt, false, -1859038953);
    public static final O.a_2 choiceLambda = new O.a_2(ButtonContent.RemoveKeyButton, false, 884049007);
    public static final O.a_2 toggleLambda = new O.a_2(PromptContent.questionPrompt, false, 1482876743);
    public static final O.a_2 scanHeaderLambda = new O.a_2(ButtonContent.StopButton, false, -2108021452);
    public static final O.a_2 footerLambda = new O.a_2(ButtonContent.SendButton, false, -604666995);
    public static final O.a_2 listLambda = new O.a_2(ButtonContent.NewConversationButton, false, 1955027726);

}
