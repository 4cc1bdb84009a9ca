/*
 * A click handler that either calls the view model directly or writes a dialog state, depending on
 * two flags. Kind 0 pairs with startRecording and writes true; any other kind pairs with resetData
 * and writes false.
 */
package app.recording;

import java.util.List;

public final class ToggleExportPrefAction implements F1.a_2 {
    public final boolean enabled;
    public final G.c0_2 state;
    public final boolean wasEnabled;
    public final int kind;
    public final LoggerViewModel viewModel;

    public ToggleExportPrefAction(boolean enabled, boolean wasEnabled, LoggerViewModel loggerViewModel, G.c0_2 state, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.wasEnabled = wasEnabled;
        this.viewModel = loggerViewModel;
        this.state = state;
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 0:
                boolean startEnabled = this.enabled;
                s1.n_2 unit = s1.n_2.a;
                // The view model is called right away when enabled is false or wasEnabled is true;
                // only when enabled is true and wasEnabled is false is state written instead.
                // Example: enabled true, wasEnabled false and kind 0 set state to true without
                // starting a recording.
                if (!startEnabled || this.wasEnabled) {
                    this.viewModel.startRecording();
                } else {
                    G.c0_2 mutableState = this.state;
                    Object value = true;
                    List list = LoggerScreensKt.tabLabels;

                    mutableState.setValue(value);
                }
                return unit;
            default:
                boolean resetEnabled = this.enabled;
                s1.n_2 resetUnit = s1.n_2.a;
                // The same rule applies to reset, except that the state gets false instead of
                // true.
                if (!resetEnabled || this.wasEnabled) {
                    this.viewModel.resetData();
                } else {
                    G.c0_2 mutableState = this.state;
                    Object value = false;
                    List list = LoggerScreensKt.tabLabels;

                    mutableState.setValue(value);
                }
                return resetUnit;
        }
    }
}
