/*
 * Forwards ConnectivityManager network callbacks to a MixedActionHandler, reporting each Network
 * with true when it becomes available and false when it is lost.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final MixedActionHandler listener;

    public NetworkStateCallback(MixedActionHandler mixedActionHandler) {
        this.listener = mixedActionHandler;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        this.listener.updateNetworkState(network, true);
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        // Other NetworkCallback events, such as capability changes, are not overridden and never
        // reach the handler.
        this.listener.updateNetworkState(network, false);
    }
}
