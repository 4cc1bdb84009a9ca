// Stands in for Compose's composition-local map under a made-up name.
package runtime;

public class LocalMap implements CompositionScope {
}
