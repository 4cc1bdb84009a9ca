// Stand-in: Compose's CacheDrawScope under a made-up name: a density with the owner of the draw cache.
package draw;

public class CacheScope implements unit.Density {
    public Owner owner;

    public interface Owner {
        unit.LayoutDirection getLayoutDirection();
    }
}
