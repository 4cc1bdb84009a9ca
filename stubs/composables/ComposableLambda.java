// Stand-in: Compose's ComposableLambda under a made-up name.
package composables;

public interface ComposableLambda {
}
