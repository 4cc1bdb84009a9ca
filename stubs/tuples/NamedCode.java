// Stand-in: kotlin.Pair under a made-up name.
package tuples;

public class NamedCode {
    public final Object first;
    public final Object second;

    public NamedCode(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
