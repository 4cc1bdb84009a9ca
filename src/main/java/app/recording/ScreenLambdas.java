package app.recording;

/** Os rótulos da exportação de uma gravação do cartão, do "Agora não" da permissão de Wi-Fi e da busca da tabela. */
public final class ScreenLambdas {
    public static final O.a_2 exportKLineLabel = ComposableSingletons2.lambda49;
    public static final O.a_2 exportEthernetLabel = ComposableSingletons2.lambda50;
    public static final O.a_2 cleanupButtonLabel = ComposableSingletons2.lambda14;
    public static final O.a_2 textFieldLabel = new O.a_2(new TextLambda("Buscar", 0), false, 1146296931);
    public static final O.a_2 switchLabel = new O.a_2(new TextLambda("Só os que mudam", 0), false, -2136040316);
}
