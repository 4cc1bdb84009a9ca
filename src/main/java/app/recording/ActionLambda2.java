/*
 * Zero-argument callback with two branches chosen by kind. Each branch first calls
 * LoggerScreensKt.setStateValue(state, false), then passes source and onDone to a confirmation
 * routine in LoggerScreensKt, and finally returns Unit.
 */
package app.recording;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Closes the dialog held in {@code state}, then runs the chosen board action.
 */
public final class ActionLambda2 implements Function0 {
    public final int kind;
    public final LoggerViewModel source;
    public final Function1 onDone;
    public final G.c0_2 state;

    public ActionLambda2(LoggerViewModel source, Function1 onDone, G.c0_2 state, int kind) {
        this.kind = kind;
        this.source = source;
        this.onDone = onDone;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 selects the disconnect confirmation; any other value, not just 1, selects
        // the return-to-logger confirmation.
        switch (kind) {
            case 0: {
                // State is cleared before the confirmation runs, in both branches alike.
                app.recording.LoggerScreensKt.setStateValue(state, false);
                app.recording.LoggerScreensKt.confirmDisconnectDialog(source, onDone);
                return Unit.INSTANCE;
            }
            default: {
                app.recording.LoggerScreensKt.setStateValue(state, false);
                app.recording.LoggerScreensKt.confirmReturnToLoggerDialog(source, onDone);
                return Unit.INSTANCE;
            }
        }
    }
}
