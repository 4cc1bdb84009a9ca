// Stands in for Compose's CompositionLocal under a made-up name, with the value it gives where nothing provides it.
package runtime;

public final class StaticLocal {
    public final Object fallback;

    public StaticLocal() {
        this(null);
    }

    public StaticLocal(Object fallback) {
        this.fallback = fallback;
    }
}
