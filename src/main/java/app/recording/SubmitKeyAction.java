/*
 * Copies a non-empty String value from one state into another and then resets the owner's
 * statusMessage, as a body started through g.
 */
package app.recording;

import java.util.List;

/**
 * The chat screen's prefill effect: a pending question (owner.statusMessage) goes into the input
 * and is cleared.
 */
public final class SubmitKeyAction
extends y1.i_2
implements F1.e_2 {
    public final BttCanViewModel owner;
    public final G.c0_2 inputState;
    public final G.c0_2 appliedState;

    public SubmitKeyAction(BttCanViewModel assistantTextMessage, G.c0_2 mutableState, G.c0_2 mutableState2, w1.c_2 completion) {
        super(2, completion);
        this.owner = assistantTextMessage;
        this.inputState = mutableState;
        this.appliedState = mutableState2;
    }

    @Override
    public final Object g(Object scope, Object completion) {
        // Each call to g works on a fresh copy built by i. The copy shares the same owner and both
        // states, and l then runs on it with s1.n_2.a.
        SubmitKeyAction action = (SubmitKeyAction)this.i(scope, (w1.c_2)completion);
        s1.n_2 unit = s1.n_2.a;
        action.l(unit);
        return unit;
    }

    @Override
    public final w1.c_2 i(Object scope, w1.c_2 completion) {
        G.c0_2 mutableState = this.inputState;
        G.c0_2 mutableState2 = this.appliedState;
        return new SubmitKeyAction(this.owner, mutableState, mutableState2, completion);
    }

    @Override
    public final Object l(Object result) {
        a.a_2.Y(result);
        List suggestions = ChatScreens.suggestions;
        G.X0_2 input = this.inputState;
        // Apply a non-empty entry and clear the owner's pending text.
        if (((String)input.getValue()).length() > 0) {
            // For input "rpm?", appliedState becomes "rpm?" and statusMessage is reset. An empty
            // string leaves both untouched, and a non-String value fails the cast.
            String value = (String)input.getValue();
            this.appliedState.setValue(value);
            S1.F_2 status = this.owner.statusMessage;
            status.k(null, "");
        }
        return s1.n_2.a;
    }
}
