// Stand-in: the semantics block of Compose's selection handle under a made-up name; the renderer keeps no semantics.
package app.garrito;

public final class HandleSemantics implements functions.FontCallback {
    public HandleSemantics(ItemState position, boolean start, boolean pointsRight) {
    }

    @Override
    public Object invoke(Object receiver) {
        return s1.n_2.a;
    }
}
