/*
 * A no-argument callback that starts one of three fixed exports through the dispatcher. It passes
 * a file name and a RecordingActions job, built on the shared view model with job kind 7, 6 or 5,
 * then returns s1.n_2.a.
 */
package app.recording;

public final class ExportFileAction implements F1.a_2 {
    public final NamedActionDispatcher $launcher;
    public final int $kind;
    public final LoggerViewModel $viewModel;

    public ExportFileAction(NamedActionDispatcher launcher, LoggerViewModel viewModel, int kind) {
        this.$kind = kind;
        this.$launcher = launcher;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object b() {
        // Only kinds 0 and 1 have their own branch. Any other value, negatives included, takes the
        // btt-eventos.csv branch with job kind 5.
        switch (this.$kind) {
            case 0:
                this.$launcher.dispatch(
                        "btt-kline.csv", new RecordingActions(this.$viewModel, 7));
                return s1.n_2.a;
            case 1:
                this.$launcher.dispatch(
                        "btt-ethernet.pcap", new RecordingActions(this.$viewModel, 6));
                return s1.n_2.a;
            default:
                this.$launcher.dispatch(
                        "btt-eventos.csv", new RecordingActions(this.$viewModel, 5));
                return s1.n_2.a;
        }
    }
}
