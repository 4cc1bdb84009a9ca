/*
 * g builds a fresh instance for the continuation through i and runs its body l at once. l wraps
 * the logger model in a SettingsActionRunner with variant 4 and stores it in
 * cloudViewModel.recordingSession, replacing any earlier value.
 */
package app.recording;

/**
 * Suspendable task that gives the cloud model the logger model's recorded-files supplier.
 */
public final class SetViewModelStateSuspend extends y1.i_2 implements F1.e_2 {
    public final CloudViewModel cloudViewModel;
    public final LoggerViewModel loggerViewModel;

    /**
     * The constructor takes the logger model first, and i passes both models back in that same
     * order.
     */
    public SetViewModelStateSuspend(LoggerViewModel loggerViewModel, CloudViewModel cloudViewModel, w1.c_2 continuation) {
        super(2, continuation);
        this.cloudViewModel = cloudViewModel;
        this.loggerViewModel = loggerViewModel;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        SetViewModelStateSuspend task = (SetViewModelStateSuspend) i((P1.x_2) obj, (w1.c_2) obj2);
        s1.n_2 unit = s1.n_2.a;
        task.l(unit);
        return unit;
    }

    @Override
    public final w1.c_2 i(Object obj, w1.c_2 continuation) {
        return new SetViewModelStateSuspend(this.loggerViewModel, this.cloudViewModel, continuation);
    }

    @Override
    public final Object l(Object obj) {
        a.a_2.Y(obj);
        SettingsActionRunner session = new SettingsActionRunner(this.loggerViewModel, 4);
        CloudViewModel cloudViewModel = this.cloudViewModel;
        // getClass() throws NullPointerException when the cloud model is null, before anything is
        // assigned.
        cloudViewModel.getClass();
        cloudViewModel.recordingSession = session;
        return s1.n_2.a;
    }
}
