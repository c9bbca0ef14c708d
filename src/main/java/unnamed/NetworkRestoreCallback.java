package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkRestoreCallback extends ConnectivityManager.NetworkCallback {
    public final ConnectivityManager connectivityManager;

    public NetworkRestoreCallback(Context context) {
        Object service = context.getSystemService("connectivity");
        this.connectivityManager = (ConnectivityManager) service;
    }

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        SharedPreferences preferences = PreferencesProvider.getPreferences();
        if (preferences != null ? !preferences.getBoolean("beltara_first_launch", true) : false) {
            MultiTypeHandler handler = MultiTypeHandler.getSharedInstance();
            SharedPreferences trackerPrefs = PreferencesProvider.getPreferences();
            String trackerMap;
            if (trackerPrefs != null) {
                trackerMap = trackerPrefs.getString("beltara_tracker_map", "");
            } else {
                trackerMap = "";
            }
            int trackerMode = TrackerSettings.mode;
            JSONObject jsonObj;
            if (!trackerMap.equals("")) {
                try {
                    jsonObj = new JSONObject(trackerMap);
                } catch (JSONException e) {
                    e.printStackTrace();
                    jsonObj = null;
                }
            } else {
                jsonObj = null;
            }
            // Resend the stored tracker data once the network is back
            if (jsonObj != null && jsonObj.length() > 0) {
                PreferencesProvider.prepare();
                handler.sendUserTracking(jsonObj, null);
            }
        }
    }
}
