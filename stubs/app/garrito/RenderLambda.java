// Stand-in: a restart block under a made-up name: its arguments only, as the renderer recomposes from the root.
package app.garrito;

public final class RenderLambda {
    public final Object[] args;

    public RenderLambda(int changed, int kind, Object modifier, Object onDraw) {
        args = new Object[] {changed, kind, modifier, onDraw};
    }
}
