/*
 * Holds a view model, a kind selector and a change mask, and acts as a two-argument function that
 * renders one of four ChatScreens functions with the composer it receives. The kind picks the
 * screen: 0 is the start screen, 1 the API key screen, 2 the chat screen, and any other value the
 * chat root.
 */
package app.recording;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionWrapper implements Function2 {
    public final int key;
    public final BttCanViewModel value;

    /**
     * Arguments come in the order view model, change mask, kind, which differs from the field
     * order.
     */
    public ActionWrapper(BttCanViewModel assistantTextMessage, int changed, int kind) {
        this.key = kind;
        this.value = assistantTextMessage;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        G.p_2 composer;
        int kind = this.key;
        BttCanViewModel assistantTextMessage = this.value;
        int changed = this.$changed;
        composer = (G.p_2) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                // The low bit is always forced on before the mask goes through G.d_2.T; for
                // example, a stored mask of 4 is passed in as 5.
                int startFlags = G.d_2.T(changed | 1);
                ChatScreens.startScreen(assistantTextMessage, composer, startFlags);
                return Unit.INSTANCE;
            case 1:
                int apiKeyFlags = G.d_2.T(changed | 1);
                ChatScreens.apiKeyScreen(assistantTextMessage, composer, apiKeyFlags);
                return Unit.INSTANCE;
            case 2:
                int chatFlags = G.d_2.T(changed | 1);
                ChatScreens.chatScreen(assistantTextMessage, composer, chatFlags);
                return Unit.INSTANCE;
            default:
                int rootFlags = G.d_2.T(changed | 1);
                ChatScreens.chatRoot(assistantTextMessage, composer, rootFlags);
                return Unit.INSTANCE;
        }
    }
    public final int $changed;
}
