/*
 * Draws one line of text whose wording is picked from the current value of a state each time f
 * runs. There are two wordings for each kind.
 */
package app.recording;

import app.device.model.GatilhoEstado;

/** Button text read from a state: kind 1 the sign-in button (busy flag), 2 the trigger button (board trigger state). */
public final class ButtonLabel implements F1.f_2 {
    public final G.c0_2 state;
    public final int kind;

    public ButtonLabel(G.c0_2 state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object f(Object scope, Object composerObj, Object changedObj) {
        G.p_2 composer = (G.p_2) composerObj;
        // When the changed bits masked with 0x11 equal exactly 16 and composer.B() returns true,
        // only composer.P() runs and no text is drawn in this pass.
        if ((((Number) changedObj).intValue() & 0x11) == 16 && composer.B()) {
            composer.P();
            return s1.n_2.a;
        }
        Object value = state.getValue();
        // Kind 1 shows the busy wording only for Boolean true, so null or false give the idle one.
        // Any other kind treats a missing or non-GatilhoEstado value like an unarmed trigger.
        String text = kind == 1 ? (Boolean.TRUE.equals(value) ? "Entrando\u2026" : "Entrar")
                : value instanceof GatilhoEstado && ((GatilhoEstado) value).armado != 0 ? "Armar de novo" : "Armar na placa";
        D.q1_2.b(text, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        return s1.n_2.a;
    }
}
