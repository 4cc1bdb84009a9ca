package app.recordings;

/** O segundo valor recebido não é guardado. */
public final class StringTriple {
    public final String first, third;

    /**
     * Nothing is checked here, so either stored field can end up null.
     */
    public StringTriple(String f, String s, String t) {
        first = f; third = t;
    }
}
