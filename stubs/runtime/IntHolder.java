// Stands in for Compose's MutableIntState under a made-up name.
package runtime;

public final class IntHolder {
    public int value;

    public int get() {
        return value;
    }
}
