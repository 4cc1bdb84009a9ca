package app.recording

/** Nenhum envio em curso nem resultado a mostrar. */
data object IdleStatus : SyncState
