package app.recorder;

/**
 * The outcome of one part download. A null message means the part was saved.
 */
public final class PartResult {
    public final String message;
    // true when retrying the part is pointless
    public final boolean fatal;

    public PartResult(String message, boolean fatal) {
        this.message = message;
        this.fatal = fatal;
    }
}
