package es.telvaro.uealtavoz.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import unnamed.LifecycleListener3;
import unnamed.PhoneCallListener;

/**
 * onStartCommand is overridden without calling super, so intents are not passed to onHandleIntent;
 * the service's work is the call-state listener.
 */
public class PhoneService extends IntentService {

    public PhoneCallListener phoneListener;
    public static LifecycleListener3 sharedState;

    public PhoneService() {
        super("ChatService");
    }

    @Override
    public void onHandleIntent(Intent intent) {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
            // Keeps one listener per instance even though onStartCommand runs on every start
            // request.
            if(phoneListener == null) {
                TelephonyManager telephony = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                phoneListener = new PhoneCallListener();
                if(telephony != null) {
                    telephony.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
                }
            }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }
}
