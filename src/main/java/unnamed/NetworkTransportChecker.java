/*
 * Wraps optional NetworkCapabilities; hasTransport treats absent capabilities as matching, so a
 * null wrapper answers true for every transport id.
 */
package unnamed;

import android.net.NetworkCapabilities;

public final class NetworkTransportChecker {
    public final NetworkCapabilities capabilities;

    public NetworkTransportChecker(NetworkCapabilities capabilities) {
        this.capabilities = capabilities;
    }

    public final boolean hasTransport(int i) {
        NetworkCapabilities capabilities = this.capabilities;
        return capabilities == null || capabilities.hasTransport(i);
    }
}
