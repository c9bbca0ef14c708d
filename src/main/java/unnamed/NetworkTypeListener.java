/*
 * Listens for telephony display info changes and, on each change, reports a simplified network
 * type code to the callback.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class NetworkTypeListener extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {

    public final NetworkCallback callback;

    public NetworkTypeListener(NetworkCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        final int traficNetworkType;
        final int overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
        // Override types 3, 4 and 5 are reported as 10; every other value, including 0, is
        // reported as 5.
        if (overrideNetworkType == 3 || overrideNetworkType == 4 || overrideNetworkType == 5) {
            traficNetworkType = 10;
        } else {
            traficNetworkType = 5;
        }
        callback.onNetworkTypeChanged(traficNetworkType);
    }
}
