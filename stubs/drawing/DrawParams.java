// Stand-in: Compose's CanvasDrawScope.DrawParams under a made-up name.
package drawing;

public final class DrawParams {
    public unit.Density density;
    public unit.LayoutDirection layoutDirection = unit.LayoutDirection.Ltr;
    public graphics.CanvasLike canvas;
    public long size;
}
