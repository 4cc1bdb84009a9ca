package app.recordings;

public final class StringTriple {
    public final String first, second, third;

    /**
     * Nothing is checked here, so any field can end up null.
     */
    public StringTriple(String f, String s, String t) {
        first = f; second = s; third = t;
    }
}
