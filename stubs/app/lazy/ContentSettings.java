// Stands in for foundation's LazyListState under a made-up name (the renderer's s.u_2): its scroll position and last measure result.
package app.lazy;

public class ContentSettings extends s.u_2 {
    public final Position scrollPosition = new Position();
    public MeasureResult measureResult = new MeasureResult();

    public MeasureResult getMeasureResult() {
        return measureResult;
    }

    public static final class Position {
        public final runtime.IntHolder indexState = new runtime.IntHolder(), offsetState = new runtime.IntHolder();
    }
}
