// Stands in for Compose's mutableStateOf (create; the policy is always structural equality) and mutableIntStateOf (createInt) under a made-up name.
package app.util;

public final class ComposerHelper {
    public static runtime.StateImpl create(Object value, Object policy) {
        return new runtime.StateImpl(value);
    }

    public static runtime.IntStateImpl createInt(int value) {
        return new runtime.IntStateImpl(value);
    }
}
