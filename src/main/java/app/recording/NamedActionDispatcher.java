/*
 * Hands a name and a callback to an ActionHandler, or, when built with bypass set, never consults
 * the handler and passes NoSource.INSTANCE to the callback at once.
 */
package app.recording;

import action.ActionHandler;

public final class NamedActionDispatcher {
    public final boolean bypass;
    public final ActionHandler handler;

    public NamedActionDispatcher(boolean z, ActionHandler actionHandler) {
        this.bypass = z;
        this.handler = actionHandler;
    }

    public final void dispatch(String str, F1.c_2 fontCallback) {
        G1.j_2.e(str, "nome");
        boolean z = this.bypass;
        ActionHandler actionHandler = this.handler;
        if (z) {
            fontCallback.h(NoSource.INSTANCE);
        } else {
            actionHandler.g(str, fontCallback);
        }
    }
}
