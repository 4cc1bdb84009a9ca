// Stand-in: a restart block under a made-up name: its arguments only, as the renderer recomposes from the root.
package app.garrito;

public final class BoxRestart {
    public final Object[] args;

    public BoxRestart(Object modifier, Object color, boolean left, int changed) {
        args = new Object[] {modifier, color, left, changed};
    }
}
