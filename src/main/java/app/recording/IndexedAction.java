/*
 * Holds a message and a callback so they can be replayed as a two-argument call. g casts its first
 * argument to the composer and forwards the message, the callback and a recomputed flag. Kind 0
 * sends them to ChatScreens.showNotice, and any other kind sends them to
 * LoggerScreensKt.messageBanner.
 */
package app.recording;

import F1.a_2;
import F1.e_2;
import G.d_2;
import G.p_2;
import s1.n_2;

public final class IndexedAction implements e_2 {

    public final int kind;
    public final String message;
    public final a_2 callback;

    public IndexedAction(String message, a_2 callback, int flags, int kind) {
        this.kind = kind;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                p_2 composer = (p_2) obj;
                ((Integer) obj2).getClass();
                String message = this.message;
                a_2 callback = this.callback;
                // Recomputes the changed flags for the recomposition call.
                int changed = d_2.T(1);
                ChatScreens.showNotice(message, callback, composer, changed);
                break;
            }
            default: {
                p_2 composer = (p_2) obj;
                ((Integer) obj2).getClass();
                String message = this.message;
                a_2 callback = this.callback;
                int changed = d_2.T(1);
                LoggerScreensKt.messageBanner(message, callback, composer, changed);
                break;
            }
        }
        return n_2.a;
    }
}
