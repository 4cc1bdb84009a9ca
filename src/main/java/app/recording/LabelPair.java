package app.recording;

/** Two texts; LabelButtons shows one of them. */
public final class LabelPair {
    public final String first;
    public final String second;

    public LabelPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
