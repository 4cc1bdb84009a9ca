package app.recording;

/** Labels of the site's consent dialog: agree, not now, and the privacy policy link. */
public final class CardLambdas {
    public static final O.a_2 primaryActionLabel = new O.a_2(new TextLambda("Concordo", 0), false, 1095632524);
    public static final O.a_2 secondaryActionLabel = new O.a_2(new TextLambda("Agora não", 0), false, -1577352945);
    public static final O.a_2 privacyConfirmLabel = new O.a_2(new TextLambda("Ler a política de privacidade", 0), false, 1317906291);
}
