/*
 * Detects recording start and stop edges by comparing the latest RecordingSummary in summaryState
 * with the one kept in cloudViewModel.lastSummary. On a start it resets the upload state. On a
 * stop with records and auto-upload on, it launches a DelayedCheckJob. g builds a copy through i
 * and runs l at once, so each run compares against the summary saved by the previous run.
 */
package app.recording;

import java.util.List;

public final class ObserveRecordingStateSuspend extends y1.i_2 implements F1.e_2 {
    public final CloudViewModel cloudViewModel;
    public final G.c0_2 summaryState;

    public ObserveRecordingStateSuspend(CloudViewModel cloudViewModel, G.c0_2 summaryState, w1.c_2 continuation) {
        super(2, continuation);
        this.cloudViewModel = cloudViewModel;
        this.summaryState = summaryState;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        ObserveRecordingStateSuspend task = (ObserveRecordingStateSuspend) i((P1.x_2) obj, (w1.c_2) obj2);
        s1.n_2 unit = s1.n_2.a;
        task.l(unit);
        return unit;
    }

    @Override
    public final w1.c_2 i(Object obj, w1.c_2 continuation) {
        return new ObserveRecordingStateSuspend(this.cloudViewModel, this.summaryState, continuation);
    }

    @Override
    public final Object l(Object obj) {
        a.a_2.Y(obj);
        CloudViewModel cloudViewModel = this.cloudViewModel;
        G.X0_2 summaryState = this.summaryState;
        List tabLabels = LoggerScreensKt.tabLabels;
        RecordingSummary current = (RecordingSummary) summaryState.getValue();
        RecordingSummary previous = cloudViewModel.lastSummary;
        // lastSummary is replaced before the checks, even with null, so a null arriving between
        // two summaries hides the edge across it.
        cloudViewModel.lastSummary = current;
        // Both values must be present, so the first run after startup only saves its baseline.
        if (!(current == null || previous == null)) {
            // A new recording started: reset the upload state unless an upload is in progress.
            if (current.recording && !previous.recording && !(cloudViewModel.uploadStatus.getValue() instanceof ProgressStatus)) {
                cloudViewModel.uploadFinished = false;
                cloudViewModel.resetUpload();
                S1.F_2 status = cloudViewModel.uploadStatus;
                IdleStatus idle = IdleStatus.INSTANCE;
                status.getClass();
                status.k(null, idle);
                cloudViewModel.uploadResult.i(null);
            }
            // A recording with records just stopped.
            if (!current.recording && previous.recording && current.records > 0L && ((Boolean) cloudViewModel.autoUpload.getValue()).booleanValue()) {
                // Example: previous recording true, current recording false, records 120 and
                // autoUpload true launches one DelayedCheckJob; records 0 launches none. A null
                // autoUpload would throw NullPointerException on unboxing, but only after the
                // other three tests pass.
                P1.z_2.r(androidx.lifecycle.I_2.g(cloudViewModel), null, new DelayedCheckJob(cloudViewModel, null), 3);
            }
        }
        return s1.n_2.a;
    }
}
