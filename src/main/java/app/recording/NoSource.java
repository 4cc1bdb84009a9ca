/*
 * BoardSource with no state of its own; its single shared INSTANCE can be compared by identity.
 */
package app.recording;

public final class NoSource implements BoardSource {
    public static final NoSource INSTANCE = new NoSource();
}
