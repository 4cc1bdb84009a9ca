// Stand-in: Compose's PaddingValues under a made-up name (the renderer's I_2).
package app.render;

public final class PaddingValues extends I_2 {
    public PaddingValues(float start, float top, float end, float bottom) {
        super(start, top, end, bottom);
    }
}
