// Stand-in: Compose's PaddingValues under an R8 name (start, top, end, bottom in dp).
package app.render;

public class I_2 {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public I_2(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
