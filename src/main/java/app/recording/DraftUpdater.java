/*
 * Action bound to one LoggerViewModel and a long tsMs that edits the trigger configuration in one
 * of two ways picked by $switch_field. Case 0 delegates to updateTrigger with a BitrateSetter
 * built from tsMs. Any other value copies triggerDraft with tsMs and persists the result.
 */
package app.recording;

import app.core.FontSupport;
import app.device.model.GatilhoConfig;

public final class DraftUpdater implements F1.Function0 {

    public final int $switch_field;

    public final LoggerViewModel this$0;

    public final long tsMs;

    public DraftUpdater(LoggerViewModel loggerViewModel, long j, int i) {
        this.$switch_field = i;
        this.this$0 = loggerViewModel;
        this.tsMs = j;
    }

    @Override // F1.Function0
    public final Object invoke() {
        switch (this.$switch_field) {
            case 0:
                this.this$0.updateTrigger(new BitrateSetter(this.tsMs));
                return s1.Unit.INSTANCE;
            default:
                // Copia o rascunho do gatilho com o novo valor e o salva no prefs.
                LoggerViewModel loggerViewModel = this.this$0;
                S1.F_2 triggerState = loggerViewModel.triggerDraft;
                GatilhoConfig value = (GatilhoConfig) triggerState.getValue();
                G1.Intrinsics.checkNotNullParameter(value, "it");
                GatilhoConfig updated = GatilhoConfig.copy(value, 0, null, null, 0, this.tsMs, 0, false, null, 0L, 4063);
                // The new draft goes into the state before the prefs write, and the stored form is
                // the draft passed through FontSupport.encode and then FontSupport.toHex.
                triggerState.i(updated);
                loggerViewModel.prefs.edit().putString("gatilho_rascunho", FontSupport.toHex(FontSupport.encode(updated), "")).apply();
                return s1.Unit.INSTANCE;
        }
    }
}
