// Stand-in: Compose's Canvas under a made-up name.
package graphics;

public interface CanvasLike {
}
