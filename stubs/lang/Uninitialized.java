// Stand-in: kotlin's UNINITIALIZED_VALUE marker under a made-up name.
package lang;

public final class Uninitialized {
    public static final Uninitialized instance = new Uninitialized();

    private Uninitialized() {
    }
}
