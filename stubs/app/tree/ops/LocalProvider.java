// Stand-in: Compose's ModifierLocalModifierNode provider side under a made-up name.
package app.tree.ops;

public interface LocalProvider {
}
