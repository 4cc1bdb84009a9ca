// Stand-in: Compose's placeholder Android canvas under a made-up name.
package graphics;

public final class EmptyCanvas {
    public static final android.graphics.Canvas canvas = new android.graphics.Canvas();
}
