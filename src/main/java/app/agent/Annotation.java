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

    /** The result's JSON text, as ClaudeAgent sends it back. */
    public String getText() { return key; }

    /** True when the result is a failure. */
    public boolean isError() { return enabled; }
}
