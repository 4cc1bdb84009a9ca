// Stand-in: Compose's CanvasDrawScope under a made-up name.
package drawing;

public final class DrawScopeImpl {
    public final DrawParams params = new DrawParams();

    public long size() {
        return params.size;
    }
}
