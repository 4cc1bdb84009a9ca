/*
 * A two-argument task that, when run, copies the view model's recorder into the state's monitor
 * field and returns s1.n_2.a. g makes a fresh instance through i and runs l on it. i keeps the
 * state and view model but ignores the receiver.
 */
package app.recording;

public final class SaveStateContinuation extends y1.i_2 implements F1.e_2 {
    public final BttCanViewModel state;
    public final LoggerViewModel viewModel;

    public SaveStateContinuation(BttCanViewModel state, LoggerViewModel viewModel, w1.c_2 continuation) {
        super(2, continuation);
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object g(Object coroutineScope, Object continuation) {
        return ((SaveStateContinuation) i((P1.x_2) coroutineScope, (w1.c_2) continuation)).l(s1.n_2.a);
    }

    @Override
    public final w1.c_2 i(Object obj, w1.c_2 continuation) {
        return new SaveStateContinuation(this.state, this.viewModel, continuation);
    }

    @Override
    public final Object l(Object obj) {
        a.a_2.Y(obj);
        // The reference is read when l runs, so a recorder set on the view model after this point
        // is not picked up.
        this.state.monitor = this.viewModel.recorder;
        return s1.n_2.a;
    }
}
