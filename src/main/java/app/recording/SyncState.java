package app.recording;

/** Estado do envio ao site: IdleStatus, WorkingState, WaitingStatus, DoneState ou FailedState. */
public interface SyncState {
}
