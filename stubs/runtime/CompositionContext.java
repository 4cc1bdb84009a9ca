// Stands in for Compose's CompositionContext under a made-up name: the composer of the parent composition.
package runtime;

public final class CompositionContext {
    public final Composer parent;

    public CompositionContext(Composer parent) {
        this.parent = parent;
    }
}
