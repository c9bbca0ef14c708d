/*
 * Network callback that, when a network becomes available, may resend stored extra tracking data
 * through the request singleton. The connectivity manager is fetched and kept when the callback is
 * constructed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;

import com.beltara.hoood.BeltaraPrefManager;
import com.beltara.hoood.BeltaraRequest;

public final class NetworkRestoreCallback extends ConnectivityManager.NetworkCallback {
    public final ConnectivityManager connectivityManager;

    public NetworkRestoreCallback(Context context) {
        Object service = context.getSystemService("connectivity");
        this.connectivityManager = (ConnectivityManager) service;
    }

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        SharedPreferences preferences = BeltaraPrefManager.getPreferences();
        // Null preferences, or a first-launch flag that was never written (read with a default of
        // true), skip the send, so the data is sent only once the flag is stored as false.
        if (preferences != null ? !preferences.getBoolean("beltara_first_launch", true) : false) {
            // Resend the stored tracker data once the network is back
            BeltaraRequest.getInstance().sendUserExtraTrackData();
        }
    }
}
