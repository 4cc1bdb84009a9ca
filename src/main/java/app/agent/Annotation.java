package app.agent;

import kotlin.jvm.internal.Intrinsics;

/**
 * The label is required; the key may be null.
 */
public final class Annotation {
    public final String key;
    public final boolean enabled;
    public final String label;

    public Annotation(String key, String rotulo, boolean enabled) {
        Intrinsics.checkNotNullParameter(rotulo, "rotulo");
        this.key = key;
        this.enabled = enabled;
        this.label = rotulo;
    }
}
