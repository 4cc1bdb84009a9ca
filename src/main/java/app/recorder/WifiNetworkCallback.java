/*
 * Network callback with two behaviors picked by kind. With kind 0 it follows one requested Wi-Fi
 * network named by target: it sets or clears WifiNetworks.boundNetwork and posts a status line to
 * WifiNetworks.log on each event. On onUnavailable it also drops itself from
 * WifiNetworks.pendingCallback. With kind 1 it reacts only to capability changes, starting a
 * ClearRecordingsCoroutine for the CloudViewModel in target while that model is waiting for a
 * network. Every other combination of kind and event defers to the superclass.
 */
package app.recorder;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import app.recording.ClearRecordingsCoroutine;
import app.recording.CloudViewModel;

public final class WifiNetworkCallback extends ConnectivityManager.NetworkCallback {
    // 0: request for a named Wi-Fi network, 1: watcher for a CloudViewModel
    public final int kind;
    public final Object target;

    public WifiNetworkCallback(int kind, Object target) {
        this.kind = kind;
        // target is cast to String for kind 0 and to CloudViewModel for kind 1; any other type
        // throws ClassCastException when those branches run.
        this.target = target;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onAvailable(Network network) {
        switch (this.kind) {
            case 0:
                WifiNetworks wifi_networks = WifiNetworks.INSTANCE;
                // The latest available network replaces any earlier one.
                WifiNetworks.boundNetwork = network;
                WifiNetworks.log.setValue("conectado na rede ".concat((String) target));
                break;
            default:
                super.onAvailable(network);
                break;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch (this.kind) {
            case 1:
                // Each capability change seen while waitingNetwork is true launches another
                // coroutine, so repeated callbacks can start several.
                if (((CloudViewModel) this.target).waitingNetwork) {
                    CloudViewModel cloudViewModel = (CloudViewModel) this.target;
                    P1.z_2.r(androidx.lifecycle.I_2.g(cloudViewModel), null, new ClearRecordingsCoroutine(cloudViewModel, null), 3);
                    break;
                }
                break;
            default:
                super.onCapabilitiesChanged(network, networkCapabilities);
                break;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onLost(Network network) {
        switch (this.kind) {
            case 0:
                // Only a loss of the bound network clears it; the status line is posted for any
                // lost network and still names target.
                if (G1.j_2.a(WifiNetworks.boundNetwork, network)) {
                    WifiNetworks wifi_networks = WifiNetworks.INSTANCE;
                    WifiNetworks.boundNetwork = null;
                }
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("a rede ");
                stringBuilder.append((String) target);
                stringBuilder.append(" caiu");
                WifiNetworks.log.setValue(stringBuilder.toString());
                break;
            default:
                super.onLost(network);
                break;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onUnavailable() {
        switch (this.kind) {
            case 0:
                WifiNetworks wifi_networks = WifiNetworks.INSTANCE;
                WifiNetworks.boundNetwork = null;
                // The identity check leaves pendingCallback alone when it holds a different
                // callback.
                if (WifiNetworks.pendingCallback == this) {
                    WifiNetworks.pendingCallback = null;
                }
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("a rede \"");
                stringBuilder.append((String) target);
                stringBuilder.append("\" não apareceu, ou o pedido foi recusado na janela do Android");
                WifiNetworks.log.setValue(stringBuilder.toString());
                break;
            default:
                super.onUnavailable();
                break;
        }
    }
}
