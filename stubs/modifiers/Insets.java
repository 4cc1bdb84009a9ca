// Stand-in: Compose's Alignment under a made-up name.
package modifiers;

public interface Insets {
}
