package app.actions;

import app.agent.CallbackAction;
import app.canlog.ExportFormat;
import app.recording.LoggerViewModel;

/** kind 5: exports the phone recording in the chosen format to the destination it is given. */
public final class ExportAction implements F1.c_2 {
    public final LoggerViewModel viewModel;
    public final int kind;
    public final ExportFormat format;

    public ExportAction(LoggerViewModel viewModel, int kind, ExportFormat format) {
        this.viewModel = viewModel;
        this.kind = kind;
        this.format = format;
    }

    @Override
    public Object h(Object destination) {
        return new CallbackAction(viewModel, 4, format).invoke(destination, viewModel.listRecordedFiles());
    }
}
