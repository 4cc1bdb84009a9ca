/*
 * Click action with two modes fixed by the constructor. Built from a CloudViewModel, it uploads at
 * once when $auto holds true and canSend agrees, or else writes "enviar" to $verbo and raises the
 * last state. Built from a LoggerViewModel and a c.e_2, it records the Wi-Fi permission request in
 * prefs and passes the permission list to r0.
 */
package app.recording;

import app.recorder.WifiNetworks;
import app.support.ui.ComposeHelpers;
import java.util.List;

public final class PermissionRequester implements F1.Function0 {

    public final int $switch_field;

    public final Object $permissoes;

    public final Object $viewModel;

    public final G.c0_2 $auto;

    public final G.c0_2 $verbo;

    /**
     * Mode 1: $permissoes holds the LoggerViewModel and $viewModel the c.e_2, cast back in the
     * default branch.
     */
    public PermissionRequester(LoggerViewModel viewModel, c.e_2 launcher, G.c0_2 state, G.c0_2 state2) {
        this.$switch_field = 1;
        this.$permissoes = viewModel;
        this.$viewModel = launcher;
        this.$auto = state;
        this.$verbo = state2;
    }

    /**
     * Mode 0: the CloudViewModel sits in $permissoes and the third state in $viewModel.
     */
    public PermissionRequester(CloudViewModel viewModel, G.c0_2 state, G.c0_2 state2, G.c0_2 state3) {
        this.$switch_field = 0;
        this.$permissoes = viewModel;
        this.$auto = state;
        this.$verbo = state2;
        this.$viewModel = state3;
    }

    @Override // F1.Function0
    public final Object invoke() {
        s1.Unit unit = s1.Unit.INSTANCE;
        Object target = this.$viewModel;
        G.c0_2 state2 = this.$verbo;
        Object manager = this.$permissoes;
        G.c0_2 state = this.$auto;
        switch ($switch_field) {
            case 0:
                // Envia já quando permitido; senão guarda o verbo pendente.
                if ((Boolean) state.getValue()) {
                    CloudViewModel cloudViewModel = (CloudViewModel) manager;
                    // With $auto true but canSend false, nothing changes and $verbo keeps its
                    // value.
                    if (cloudViewModel.canSend()) {
                        cloudViewModel.startUpload("manual");
                    }
                } else {
                    state2.setValue("enviar");
                    ComposeHelpers.setBooleanState((G.MutableState) target, true);
                }
                return unit;
            default: {
                // Registra que a permissão de Wi-Fi foi pedida e a solicita.
                List list = LoggerScreensKt.etapas;
                // This branch writes Booleans into $auto and $verbo, while the cloud branch writes
                // a String into $verbo.
                state.setValue(Boolean.FALSE);
                ((LoggerViewModel) manager).prefs.edit().putBoolean("pediu_permissao_wifi", true).apply();
                state2.setValue(Boolean.TRUE);
                WifiNetworks wifiNetworks = WifiNetworks.INSTANCE;
                String[] permissaoWifi = WifiNetworks.requiredPermissions();
                ((c.e_2) target).r0(permissaoWifi);
                return unit;
            }
        }
    }
}
