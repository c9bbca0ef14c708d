/*
 * Posts a notification when Google Play services on the device needs user action. Only message
 * what 1 is handled: it asks GoogleApiAvailability for the services status and, for a status of 1,
 * 2, 3 or 9, builds a resolution PendingIntent, wraps it with the status in a ConnectionResult and
 * shows the error notification. Any other message is only logged as a warning.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

public final class ApiAvailabilityHandler extends MainHandler2 {
    public final GoogleApiAvailability masterApi;
    public final Context context;

    public ApiAvailabilityHandler(GoogleApiAvailability api, Context context) {
        // Runs on the calling thread's looper, falling back to the main looper when that thread
        // has none.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), 0);
        this.masterApi = api;
        // Keeps the application context rather than the one passed in, so the handler does not
        // hold on to a short-lived context.
        this.context = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what != 1) {

            int length = String.valueOf(what).length();
            Log.w("GoogleApiAvailability", new StringBuilder(length + 39).append("Don't know how to handle this message: ").append(what).toString());
            return;
        }

        GoogleApiAvailability api = this.masterApi;
        Context context = this.context;
        int status = api.isGooglePlayServicesAvailable(context, 17895000);
        int versionCode = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        if (status == 1 || status == 2 || status == 3 || status == 9) {
            Intent resolutionIntent = api.getErrorResolutionIntent(context, status, "n");
            PendingIntent pendingIntent = resolutionIntent == null ? null : PendingIntent.getActivity(context, 0, resolutionIntent, 201326592);
            ConnectionResult result = new ConnectionResult(status, pendingIntent, null);
            api.showErrorNotification(context, result);
        }
    }
}
