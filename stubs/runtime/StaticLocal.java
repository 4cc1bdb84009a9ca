// Stands in for Compose's CompositionLocal under a made-up name.
package runtime;

public final class StaticLocal {
}
