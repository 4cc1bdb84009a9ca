/*
 * Replays the captured view model, storage, both callbacks and the enabled flag into
 * LoggerScreensKt.connectionTab on each g call. The call adds the composer from the first argument
 * and G.d_2.T(1), and g returns the unit value.
 */
package app.recording;


public final class SettingsAction implements F1.e_2 {

    public final LoggerViewModel database;
    public final Storage storage;
    public final F1.c_2 onSuccess;
    public final boolean enabled;
    public final F1.c_2 onFailure;

    public SettingsAction(LoggerViewModel database, Storage storage, F1.c_2 onSuccess, boolean enabled, F1.c_2 onFailure, int changed) {
        this.database = database;
        this.storage  = storage;
        this.onSuccess = onSuccess;
        this.enabled   = enabled;
        this.onFailure = onFailure;
    }

    @Override public final Object g(Object obj, Object obj2) {
        G.p_2 composer = (G.p_2) obj;
        LoggerScreensKt.connectionTab(database, storage, onSuccess, enabled, onFailure, composer, G.d_2.T(1));
        return s1.n_2.a;
    }
}
