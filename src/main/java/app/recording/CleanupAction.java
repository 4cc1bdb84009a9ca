/*
 * Runs one of four actions on a LoggerViewModel, chosen by kind, when b is invoked, and each first
 * sets the shared dialog state to false. Kinds 0 and 2 then stop or start the session. Kind 1 sets
 * stopRequested, cancels any poll job, passes null to connectStatus.i and calls
 * WifiNetworks.releaseNetwork. Any other kind stores that Wi-Fi permission was requested and then
 * saves the host.
 */
package app.recording;

import F1.a_2;
import G.c0_2;
import app.recorder.WifiNetworks;
import java.util.List;
import s1.n_2;

public final class CleanupAction implements a_2 {
    public final int kind;
    public final LoggerViewModel viewModel;
    public final c0_2 dialogVisible;

    public CleanupAction(LoggerViewModel loggerViewModel, c0_2 mutableState, int kind) {
        this.kind = kind;
        this.viewModel = loggerViewModel;
        this.dialogVisible = mutableState;
    }

    @Override
    public final Object b() {
        n_2 result = n_2.a;
        LoggerViewModel loggerViewModel = this.viewModel;
        c0_2 mutableState = this.dialogVisible;
        switch (this.kind) {
            case 0:
                LoggerScreensKt.setStateValue(mutableState, false);
                loggerViewModel.stopSession();
                break;
            case 1: {
                List list = LoggerScreensKt.tabLabels;
                mutableState.setValue(false);
                loggerViewModel.stopRequested = true;
                kotlinx.coroutines.Job pollJob = loggerViewModel.pollJob;
                // When pollJob is null, only the cancel is skipped and the rest of the teardown
                // still runs.
                if (pollJob != null) {
                    pollJob.cancel(null);
                }
                loggerViewModel.connectStatus.i(null);
                WifiNetworks.releaseNetwork();
                break;
            }
            case 2:
                LoggerScreensKt.setStateValue(mutableState, false);
                loggerViewModel.startSession();
                break;
            default: {
                List list = LoggerScreensKt.tabLabels;
                mutableState.setValue(false);
                // apply() commits asynchronously, so saveHost runs without waiting for the write
                // to reach storage.
                loggerViewModel.prefs.edit().putBoolean("pediu_permissao_wifi", true).apply();
                loggerViewModel.saveHost();
                break;
            }
        }
        return result;
    }
}
