/*
 * Holds fixed Portuguese button texts as shared TextLambda constants. Each one is built once with
 * kind 0 when the class loads, so every screen that reads a field reuses the same instance.
 */
package app.recording;

/** Os rótulos dos botões do menu, da gravação, do cartão e do gatilho que ButtonContent não tem. */
public final class ButtonContent2 {
    public static final TextLambda cancelButton = new TextLambda("Cancelar", 0);
    public static final TextLambda discardButton = new TextLambda("Descartar", 0);
    /**
     * The label starts with the escaped star character. The event-marking button in
     * ComposableSingletons builds the same text separately, so a change here does not reach that
     * one.
     */
    public static final TextLambda markButton = new TextLambda("\u2605 MARCAR", 0);
    public static final TextLambda closeButton = new TextLambda("Fechar", 0);
    public static final TextLambda csvButton = new TextLambda("CSV", 0);
    public static final TextLambda pcapButton = new TextLambda("pcap para o Wireshark", 0);
    public static final TextLambda refreshButton = new TextLambda("Atualizar", 0);
    public static final TextLambda stopButton = new TextLambda("Parar", 0);
    public static final TextLambda sendSiteButton = new TextLambda("Enviar para o site", 0);
    public static final TextLambda exportButton = new TextLambda("Exportar", 0);
    public static final TextLambda deleteButton = new TextLambda("Apagar", 0);
    /**
     * Same text as cancelButton but a distinct object. Like editButton and editDialogButton, the
     * two can be reworded independently.
     */
    public static final TextLambda cancelDialogButton = new TextLambda("Cancelar", 0);
    public static final TextLambda pickTraceButton = new TextLambda("Escolher no traço", 0);
    public static final TextLambda editButton = new TextLambda("Editar", 0);
    public static final TextLambda editDialogButton = new TextLambda("Editar", 0);
    public static final TextLambda disarmButton = new TextLambda("Desarmar", 0);
}
