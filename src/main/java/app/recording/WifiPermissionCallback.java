/*
 * Callback with two modes fixed by the constructor. Built from a CloudViewModel, it handles the
 * auto-upload switch: off always disables, and on enables only when $wifiRef holds true, otherwise
 * "auto" is parked in $wifiPerdido and the last state is raised. Built from a Context and
 * LoggerViewModel, it handles a permission result map, refreshing $wifiRef from the Context and
 * calling saveHost if $wifiPerdido was set.
 */
package app.recording;

import android.content.Context;
import app.recorder.WifiNetworks;
import app.support.ui.ComposeHelpers;
import java.util.Map;

public final class WifiPermissionCallback implements F1.Function1 {

    public final int $switch_field;
    public final Object $conversas;
    public final Object $viewModel;
    public final G.c0_2 $wifiRef;
    public final G.c0_2 $wifiPerdido;

    /**
     * Mode 1 keeps the Context in $conversas and the LoggerViewModel in $viewModel.
     */
    public WifiPermissionCallback(Context context, LoggerViewModel viewModel,
        G.c0_2 state, G.c0_2 state2) {
        this.$switch_field = 1;
        this.$conversas = context;
        this.$viewModel = viewModel;
        this.$wifiRef = state;
        this.$wifiPerdido = state2;
    }

    /**
     * Mode 0 keeps the CloudViewModel in $conversas and the third state in $viewModel.
     */
    public WifiPermissionCallback(CloudViewModel viewModel,
        G.c0_2 state, G.c0_2 state2, G.c0_2 state3) {
        this.$switch_field = 0;
        this.$conversas = viewModel;
        this.$wifiRef = state;
        this.$wifiPerdido = state2;
        this.$viewModel = state3;
    }

    @Override // F1.Function1
    public final Object invoke(Object obj) {
        s1.Unit unit = s1.Unit.INSTANCE;
        switch (this.$switch_field) {
            case 0: {
                boolean enabled = (Boolean) obj;
                CloudViewModel cloudViewModel = (CloudViewModel) this.$conversas;
                if (!enabled) {
                    cloudViewModel.setAutoUpload(false);
                } else if ((Boolean) this.$wifiRef.getValue()) {
                    cloudViewModel.setAutoUpload(true);
                } else {
                    // "auto" is the verb that SyncActionHandler's case 2 turns into
                    // setAutoUpload(true).
                    this.$wifiPerdido.setValue("auto");
                    ComposeHelpers.setBooleanState((G.MutableState) this.$viewModel, true);
                }
                return unit;
            }
            default: {
                // The map is only null-checked; permission state is read from the Context instead.
                G1.Intrinsics.checkNotNullParameter((Map) obj, "it");
                WifiNetworks wifiNetworks = WifiNetworks.INSTANCE;
                this.$wifiRef.setValue(WifiNetworks.hasWifiPermission((Context) this.$conversas));
                // The flag is cleared before saveHost, so another result arriving without it set
                // again skips the save.
                if ((Boolean) this.$wifiPerdido.getValue()) {
                    this.$wifiPerdido.setValue(Boolean.FALSE);
                    ((LoggerViewModel) this.$viewModel).saveHost();
                }
                return unit;
            }
        }
    }
}
