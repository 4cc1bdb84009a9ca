/*
 * Click action bound to a LoggerViewModel and one integer, with behaviour chosen by variant.
 * Variants 0 and 1 write that integer into the trigger draft at different argument positions of
 * GatilhoConfig.copy, publish the copy through triggerDraft and save it in prefs. Any other
 * variant treats the integer as a channel index and applies that channel's filter text to the open
 * session.
 */
package app.recording;

import java.util.ArrayList;
import java.util.List;

public final class ScreenAction implements F1.a_2 {
  public final int variant;
  public final LoggerViewModel $this_screenAction;
  public final int $value;

  public ScreenAction(LoggerViewModel loggerViewModel, int i, int variant) {
    this.variant = variant;
    this.$this_screenAction = loggerViewModel;
    this.$value = i;
  }

  @Override
  public final Object b() {
    LoggerViewModel viewModel = this.$this_screenAction;
    s1.n_2 unit = s1.n_2.a;
    switch (variant) {
      case 0: {
        S1.F_2 draftFlow = viewModel.triggerDraft;
        app.device.model.GatilhoConfig value = (app.device.model.GatilhoConfig) draftFlow.getValue();
        G1.j_2.e(value, "it");
        app.device.model.GatilhoConfig updated = app.device.model.GatilhoConfig.copy(value, 0, null, null, 0, 0L, this.$value, false, null, 0L, 3967);
        draftFlow.i(updated);
        // Each edit is also persisted under the key "gatilho_rascunho", as the string that a.a_2.C
        // produces from the updated draft.
        viewModel.prefs.edit().putString("gatilho_rascunho", a.a_2.C(a.a_2.n(updated), "")).apply();
        return unit;
      }
      case 1: {
        S1.F_2 draftFlow = viewModel.triggerDraft;
        app.device.model.GatilhoConfig value = (app.device.model.GatilhoConfig) draftFlow.getValue();
        G1.j_2.e(value, "it");
        app.device.model.GatilhoConfig updated = app.device.model.GatilhoConfig.copy(value, 0, null, null, this.$value, 0L, 0, false, null, 0L, 4079);
        draftFlow.i(updated);
        viewModel.prefs.edit().putString("gatilho_rascunho", a.a_2.C(a.a_2.n(updated), "")).apply();
        return unit;
      }
      default: {
        LoggerViewModel target = this.$this_screenAction;
        app.recorder.CardDeviceApi connection = target.session;
        // Nothing happens when there is no session, or when t1.k_2.y yields no config for the
        // index.
        if (connection != null) {
          List configs = (List) target.channelConfigs.getValue();
          int index = this.$value;
          ConfigCanal config = (ConfigCanal) t1.k_2.y(index, configs);
          if (config != null) {
            List names = LoggerViewModel.stepNames;
            ArrayList ids = g0.c_2.d0(config.filtroTexto);
            // A null parse of filtroTexto leaves the filter unchanged and posts a status message
            // showing the expected space-separated hexadecimal identifiers.
            if (ids == null) {
              S1.F_2 status = target.statusMessage;
              status.getClass();
              status.k(null, "N\u00e3o entendi os identificadores. Use hexadecimal separado por espa\u00e7o, como: 7E8 18DAF110 7E0/7F0");
            } else {
              target.applyFilter(connection, index, config, ids);
            }
          }
        }
        return unit;
      }
    }
  }
}
