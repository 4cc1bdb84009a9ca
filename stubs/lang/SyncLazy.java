// Stand-in: kotlin's synchronized lazy (lazy {}) under a made-up name; the real Lazy does the work.
package lang;

import kotlin.jvm.functions.Function0;

public final class SyncLazy implements StoreDirectory {
    private final kotlin.Lazy<Object> lazy;

    public SyncLazy(Function0 initializer) {
        this.lazy = kotlin.LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
