// Stand-in: Compose's Alignment (a corner) under a made-up name.
package modifiers;

public interface Placement extends Insets {
}
