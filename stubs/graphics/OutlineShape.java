// Stand-in: Compose's Shape under a made-up name.
package graphics;

public interface OutlineShape {
}
