// Stand-in: Compose's ModifierLocalReadScope under a made-up name.
package app.modifier;

public interface ModifierLocalReader {
    Object read(ModifierLocalKey key);
}
