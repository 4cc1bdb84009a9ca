// Stand-in: kotlin's UnsafeLazyImpl (lazy(NONE) {}) under a made-up name: runs initializer once, on first read.
package lang;

import kotlin.jvm.functions.Function0;

public final class UnsafeLazy implements StoreDirectory {
    public kotlin.Function initializer;
    public Object value = Uninitialized.instance;

    @Override
    public Object getValue() {
        if (value == Uninitialized.instance) {
            value = ((Function0) initializer).invoke();
            initializer = null;
        }
        return value;
    }

    @Override
    public boolean isInitialized() {
        return value != Uninitialized.instance;
    }
}
