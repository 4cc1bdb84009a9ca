// Stand-in: a restart block under a made-up name: its arguments only, as the renderer recomposes from the root.
package app.garrito;

public final class HandleRestart {
    public final Object[] args;

    public HandleRestart(ItemState position, boolean start, bidi.TextDirection direction, boolean handlesCrossed, long size, Object modifier,
            int changed) {
        args = new Object[] {position, start, direction, handlesCrossed, size, modifier, changed};
    }
}
