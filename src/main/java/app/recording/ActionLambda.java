/*
 * Defers one of two screen calls until g runs. g casts the captured objects and callback to the
 * types that call needs, passes the composer taken from its first argument, and returns the unit
 * value s1.n_2.a. Kind 0 renders LoggerScreensKt.titledCard, and every other kind renders
 * channelStatusBanner.
 */
package app.recording;

import app.recorder.Recording;

public final class ActionLambda implements F1.e_2 {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final s1.c_2 callback;

    public ActionLambda(Object first, Object second, Object third, s1.c_2 callback, int extra, int kind) {
        this.kind     = kind;
        this.first    = first;
        this.second   = second;
        this.third    = third;
        this.callback = callback;
    }

    /**
     * The casts are checked only here, so constructor arguments that don't fit the kind fail with
     * ClassCastException when g runs, not when the object is built.
     */
    @Override public final Object g(Object obj, Object obj2) {
        return switch (kind) {
            case 0 -> {
                G.p_2 composer = (G.p_2) obj;
                LoggerScreensKt.titledCard((S.p_2) first, (String) this.second, (String) this.third, (O.a_2) this.callback, composer, G.d_2.T(3073));
                yield s1.n_2.a;
            }
            default -> {
                G.p_2 composer = (G.p_2) obj;
                LoggerScreensKt.channelStatusBanner((LoggerViewModel) first, (Recording) this.second, (NamedActionDispatcher) this.third, (F1.a_2) this.callback, composer, G.d_2.T(3073));
                yield s1.n_2.a;
            }
        };
    }
}
