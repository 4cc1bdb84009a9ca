// Stand-in: kotlin.Pair under a made-up name (CanTools.parseId: the id and its extended flag).
package app.lazy;

public final class NamedCode {
    public final Object first;
    public final Object second;

    public NamedCode(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
