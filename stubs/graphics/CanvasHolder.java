// Stand-in: Compose's AndroidCanvas under a made-up name: the Android canvas it draws on.
package graphics;

public final class CanvasHolder implements CanvasLike {
    public android.graphics.Canvas canvas;

    public void save() {
        canvas.save();
    }

    public void restore() {
        canvas.restore();
    }
}
