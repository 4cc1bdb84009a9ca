/*
 * Suspendable step that links the logger model to the cloud model by assigning a lambda to
 * loggerViewModel.selectedChannel. g makes a fresh instance for the given continuation through i,
 * runs its body l at once and returns the same constant. Nothing is downloaded here: a download
 * starts only later, when the lambda is called with a name.
 */
package app.recording;

public final class ApplyLoggerSuspend extends y1.i_2 implements F1.e_2 {
    public final LoggerViewModel loggerViewModel;
    public final CloudViewModel cloudViewModel;

    public ApplyLoggerSuspend(LoggerViewModel loggerViewModel, CloudViewModel cloudViewModel, w1.c_2 continuation) {
        super(2, continuation);
        this.loggerViewModel = loggerViewModel;
        this.cloudViewModel = cloudViewModel;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        ApplyLoggerSuspend task = (ApplyLoggerSuspend) i((P1.x_2) obj, (w1.c_2) obj2);
        s1.n_2 unit = s1.n_2.a;
        task.l(unit);
        return unit;
    }

    @Override
    public final w1.c_2 i(Object obj, w1.c_2 continuation) {
        return new ApplyLoggerSuspend(this.loggerViewModel, this.cloudViewModel, continuation);
    }

    @Override
    public final Object l(Object obj) {
        a.a_2.Y(obj);
        CloudViewModel cloudViewModel = this.cloudViewModel;
        LoggerViewModel loggerViewModel = this.loggerViewModel;
        // A card recording that just stopped is downloaded and sent when automatic upload is on.
        loggerViewModel.selectedChannel = name -> {
            app.recorder.ItemsHolder tracks = (app.recorder.ItemsHolder) loggerViewModel._tracks.getValue();
            // The lambda returns early when no track list is loaded, or when autoUpload is
            // anything other than TRUE, so a null setting counts as off.
            if (tracks == null || !Boolean.TRUE.equals(cloudViewModel.autoUpload.getValue())) return s1.n_2.a;
            for (Object item : (java.util.List) tracks.items) {
                app.recorder.Recording recording = (app.recorder.Recording) item;
                // Each recording whose name equals the given one starts its own download with a
                // new ExportResultHandler, so duplicate names start several downloads.
                if (recording.name.equals(name)) loggerViewModel.downloadCardFile(recording, new ExportResultHandler(cloudViewModel, (String) name, loggerViewModel));
            }
            return s1.n_2.a;
        };
        return s1.n_2.a;
    }
}
