/*
 * This is the click handler built by DiscardConfirmContent. Its single method returns s1.n_2.a
 * after one view model call.
 */
package app.recording;

import java.util.List;

// Fecha o diálogo de confirmação e grava de novo ou descarta a gravação.
public final class DiscardRecordingAction implements F1.a_2 {

    public final LoggerViewModel viewModel;
    public final G.c0_2 confirmState;
    public final boolean isExport;

    public DiscardRecordingAction(boolean isExport, LoggerViewModel loggerViewModel, G.c0_2 confirmState) {
        this.isExport = isExport;
        this.viewModel = loggerViewModel;
        this.confirmState = confirmState;
    }

    @Override
    public final Object b() {
        G.c0_2 mutableState = this.confirmState;
        List list = LoggerScreensKt.tabLabels;
        // confirmState is set to null before either view model call, so the dialog state is
        // already cleared when startRecording or resetData runs.
        mutableState.setValue(null);
        if (this.isExport) {
            this.viewModel.startRecording();
        } else {
            this.viewModel.resetData();
        }
        return s1.n_2.a;
    }
}
