/*
 * Copies each value a collector receives into one state of a LoggerViewModel. The int given at
 * construction fixes which state for the life of the instance, so each instance serves a single
 * stream.
 */
package app.recording;

import java.util.List;

import app.device.model.CartaoEstado;
import app.device.model.GatilhoEstado;

public final class EventForwarder implements S1.f_2 {
    public final int kind;
    public final LoggerViewModel viewModel;

    public EventForwarder(LoggerViewModel loggerViewModel, int i) {
        this.kind = i;
        this.viewModel = loggerViewModel;
    }

    // Passes each collected value on to the view-model state selected by kind
    @Override
    public final Object a(Object obj, w1.c_2 continuation) {
        // Kind 0 writes with setValue and kinds 1 and 2 with i(). Any other kind, negative ones
        // included, casts the value to Integer, so a kind that does not match its stream fails the
        // cast.
        switch (this.kind) {
            case 0:
                CartaoEstado cardState = (CartaoEstado) obj;
                this.viewModel.cardState.setValue(cardState);
                return s1.n_2.a;
            case 1:
                GatilhoEstado countdown = (GatilhoEstado) obj;
                this.viewModel.countdown.i(countdown);
                return s1.n_2.a;
            case 2:
                List list = (List) obj;
                this.viewModel.frames.i(list);
                return s1.n_2.a;
            default:
                Integer num = (Integer) obj;
                this.viewModel.lastError.i(num);
                return s1.n_2.a;
        }
    }
}
