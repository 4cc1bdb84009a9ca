/*
 * Handles the rearm switch of the trigger draft: the new value arrives as a Boolean, and
 * updateTrigger receives a function that rebuilds the GatilhoConfig through its copy helper.
 */
package app.recording;

import app.device.model.GatilhoConfig;

/** Rearm switch of the trigger draft (kind 4): stores the new value. */
public final class StateMachine implements F1.c_2 {
    public final LoggerViewModel viewModel;
    public final int kind;

    public StateMachine(LoggerViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object h(Object on) {
        viewModel.updateTrigger(c -> GatilhoConfig.copy((GatilhoConfig) c, 0, null, null, 0, 0L, 0, (Boolean) on, null, 0L, 4095 & ~256));
        return s1.n_2.a;
    }
}
