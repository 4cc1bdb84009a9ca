// Stand-in: kotlin.Pair under a made-up name (CanTools.parseId: the id and its extended flag); the same as tuples.NamedCode.
package app.lazy;

public final class NamedCode extends tuples.NamedCode {
    public NamedCode(Object first, Object second) {
        super(first, second);
    }
}
