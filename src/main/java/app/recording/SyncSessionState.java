/*
 * Runs as a coroutine body each time the recording state is observed: it refreshes cloudConfig
 * from configSource, replaces lastSession with the current session, and compares the two to find
 * start and stop edges. On a start edge it resets the cloud status to idle unless the status is a
 * WorkingState; on a stop edge with saved bytes it launches DelayedCheckJob in the view model's
 * scope when autoUpload is on.
 */
package app.recording;

import app.canlog.AnalysisSession;
import app.canlog.RecordingState2;

// Acompanha a sessão de gravação: quando ela começa, zera o estado da nuvem; quando termina com dados e a opção está ligada, lança uma tarefa no viewModelScope.
public final class SyncSessionState extends y1.i_2 implements F1.e_2 {
    public final CloudViewModel $cloud;
    public final G.c0_2 $recording$delegate;

    public SyncSessionState(CloudViewModel cloudViewModel, G.c0_2 recordingState, w1.c_2 continuation) {
        super(2, continuation);
        this.$cloud = cloudViewModel;
        this.$recording$delegate = recordingState;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        SyncSessionState syncSessionState = (SyncSessionState) i((P1.x_2) obj, (w1.c_2) obj2);
        s1.n_2 unit = s1.n_2.a;
        syncSessionState.l(unit);
        return unit;
    }

    @Override
    public final w1.c_2 i(Object obj, w1.c_2 continuation) {
        CloudViewModel cloudViewModel = this.$cloud;
        G.c0_2 recordingState = this.$recording$delegate;
        return new SyncSessionState(cloudViewModel, recordingState, continuation);
    }

    @Override
    public final Object l(Object obj) {
        a.a_2.Y(obj);
        CloudViewModel cloudViewModel = this.$cloud;
        G.X0_2 recordingState = this.$recording$delegate;
        // A null recording state counts as no session.
        RecordingState2 value = (RecordingState2) recordingState.getValue();
        AnalysisSession session;
        if (value != null) {
            session = value.session;
        } else {
            session = null;
        }
        // configSource must return a ListSection, or the cast throws.
        Object supplied = cloudViewModel.configSource.invoke();
        // Settings with an empty title are ignored, and cloudConfig keeps its previous value.
        ListSection settings = (ListSection) (((ListSection) supplied).title.length() <= 0 ? null : supplied);
        if (settings != null) {
            cloudViewModel.cloudConfig = settings;
        }
        AnalysisSession previous = cloudViewModel.lastSession;
        // lastSession is replaced on every run, null included, so edges are judged only between
        // consecutive runs, and a null on either side skips both checks.
        cloudViewModel.lastSession = session;
        if (session != null && previous != null) {
            // Start edge: the previous session was inactive and the current one is active; a
            // WorkingState status is left untouched.
            if (session.active && !previous.active && !(cloudViewModel.status.getValue() instanceof WorkingState)) {
                // The network wait is cleared and the callback unregistered before IdleStatus is
                // posted and pendingRecording is cleared.
                cloudViewModel.waitingNetwork = false;
                cloudViewModel.unregisterNetworkCallback();
                S1.F_2 status = cloudViewModel.status;
                IdleStatus idleStatus = IdleStatus.INSTANCE;
                status.getClass();
                status.k(null, idleStatus);
                cloudViewModel.pendingRecording.i(null);
            }
            // Stop edge: the previous session was active, the current one is inactive and not
            // saving a part, its size is positive and autoUpload is true; e.g. a stop with
            // sizeBytes 0 launches nothing.
            if (!session.active && !session.savingPart && session.sizeBytes > 0L && previous.active && (Boolean) cloudViewModel.autoUpload.getValue()) {
                // The launched job is not kept or awaited here, and this body returns unit right
                // away.
                coroutines.StateMachine.launch(androidx.lifecycle.I_2.g(cloudViewModel), null, new DelayedCheckJob(cloudViewModel), 3);
            }
        }
        return s1.n_2.a;
    }
}
