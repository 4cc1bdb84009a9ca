/*
 * Mirrors the system's network callbacks into WifiNetworks.availableNetworks, adding on
 * onAvailable and removing on onLost. Each change holds the collection's own monitor, so other
 * code that synchronizes on it sees whole updates.
 */
package app.recorder;

import android.net.ConnectivityManager;
import android.net.Network;
import java.util.AbstractCollection;

public final class NetworkTracker extends ConnectivityManager.NetworkCallback {
    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        AbstractCollection networks = WifiNetworks.availableNetworks;
        synchronized (networks) {
            networks.add(network);
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        AbstractCollection networks = WifiNetworks.availableNetworks;
        synchronized (networks) {
            networks.remove(network);
        }
    }
}
