// Stand-in: Compose's throwIllegalStateException under a made-up name.
package errors;

public final class Checks {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
