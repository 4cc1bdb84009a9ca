/*
 * Runs as a no-argument callback that opens one of two LoggerScreensKt dialogs for the view model,
 * passing along the stored chunk callback.
 */
package app.recording;

public final class ExportActions implements F1.a_2 {
    public final int mode;
    public final LoggerViewModel $viewModel;
    public final F1.c_2 $onChunk;

    public ExportActions(LoggerViewModel loggerViewModel, F1.c_2 callback, int i) {
        this.mode = i;
        this.$viewModel = loggerViewModel;
        this.$onChunk = callback;
    }

    @Override
    public final Object b() {
        // Mode 0 opens the disconnect dialog; every other value, not only 1, opens the return
        // dialog.
        switch (this.mode) {
            case 0:
                LoggerScreensKt.showDisconnectDialog(this.$viewModel, this.$onChunk);
                return s1.n_2.a;
            default:
                LoggerScreensKt.showReturnDialog(this.$viewModel, this.$onChunk);
                return s1.n_2.a;
        }
    }
}
