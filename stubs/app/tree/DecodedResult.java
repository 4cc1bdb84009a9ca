// Stand-in: Compose's ModifierLocalProvider supertype (a modifier element) under a made-up name.
package app.tree;

public interface DecodedResult {
}
