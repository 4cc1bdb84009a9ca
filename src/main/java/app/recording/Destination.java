package app.recording;

/** Where a recording is kept, in the order of the texts under the chips: phone, board card, both. */
public enum Destination {
    CELULAR("No celular"),
    CARTAO("No cartão"),
    AMBOS("Nos dois");

    public static final z1.a_2 ENTRIES = new z1.a_2(values());
    public final String label;

    Destination(String label) {
        this.label = label;
    }
}
