/*
 * Init callback for SDK Plus features: a failure is logged at debug level with its throwable, and
 * a successful push-notification feature has the app's notification icon set on the push manager.
 */
package unnamed;

import android.util.Log;

import com.gi.elmundo.main.R;
import com.cyratra.android.plus.core.PlusFeature;
import com.cyratra.android.plus.core.SdkPlusInitCallback;
import com.cyratra.android.plus.core.TBLPushManager;
import com.cyratra.android.plus.core.TaboolaSdkPlus;

public final class TaboolaPushInitCallback implements SdkPlusInitCallback {
    @Override // com.cyratra.android.plus.core.SdkPlusInitCallback
    public final void onFeatureInitFailed(PlusFeature plusFeature, Throwable th) {
        Log.d("ElMundoApplication", "Error initialize Taboola push notification", th);
    }

    @Override // com.cyratra.android.plus.core.SdkPlusInitCallback
    public final void onFeatureInitSuccessful(TaboolaSdkPlus taboolaSdkPlus, PlusFeature plusFeature) {
        TBLPushManager pushNotificationManager;
        // Other features, or a null manager, are ignored; the manager comes from the static
        // TaboolaSdkPlus getter, not from the passed instance.
        if (plusFeature == PlusFeature.PUSH_NOTIFICATIONS && (pushNotificationManager = TaboolaSdkPlus.getPushNotificationManager()) != null) {
            pushNotificationManager.setNotificationAppIconId(R.drawable.ic_ds_logo_m_azul);
        }
    }
}
