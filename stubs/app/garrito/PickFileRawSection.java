// Stand-in: the restart block of two popups under a made-up name (kind 0 the handle popup, 1 the popup host): its arguments only, as the renderer recomposes from the root.
package app.garrito;

public final class PickFileRawSection {
    public final Object[] args;

    public PickFileRawSection(Object first, Object second, Object content, int changed, int kind) {
        args = new Object[] {first, second, content, changed, kind};
    }
}
