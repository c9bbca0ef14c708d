/*
 * Keeps a phone call-state listener registered while the service runs and forwards incoming-call
 * and call-finished events to a single static OnCallChanged receiver. onStartCommand registers the
 * listener with TelephonyManager on the first start, and onDestroy unregisters it.
 * setOnCallChanged can swap or clear the receiver at any time.
 */
package es.telvaro.uealtavoz.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import es.telvaro.uealtavoz.custom.PhoneStateListenerManager;

import unnamed.LifecycleListener3;

public class PhoneService extends IntentService {

    public PhoneStateListenerManager phoneListener;
    public static LifecycleListener3 sharedState;
    /**
     * Static, so a receiver set from anywhere reaches the callbacks of whichever service instance
     * is running.
     */
    private static OnCallChanged onCallChanged;

    /**
     * Told when a call rings and when it ends, so the reading can pause and resume.
     */
    public interface OnCallChanged extends PhoneStateListenerManager.OnCellStateChanged {
    }

    /**
     * One listener at a time; null removes it.
     */
    public static void setOnCallChanged(OnCallChanged listener) {
        onCallChanged = listener;
    }

    public PhoneService() {
        // IntentService uses this name for its worker thread.
        super("ChatService");
    }

    @Override
    public void onHandleIntent(Intent intent) {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
            // The null check stops repeated start commands from registering a second listener.
            if(phoneListener == null) {
                TelephonyManager telephony = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
                phoneListener = new PhoneStateListenerManager(new PhoneStateListenerManager.OnCellStateChanged() {
                    @Override
                    public void onCallFinished() {
                        // Copying the static field first means a clear between the null check and
                        // the call cannot lead to a call on null.
                        OnCallChanged listener = onCallChanged;
                        if (listener != null) listener.onCallFinished();
                    }

                    @Override
                    public void onCallIncoming() {
                        OnCallChanged listener = onCallChanged;
                        if (listener != null) listener.onCallIncoming();
                    }
                });
                if(telephony != null) {
                    telephony.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
                }
            }
        // super.onStartCommand is not called, so intents are never queued to onHandleIntent.
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (phoneListener != null) {
            TelephonyManager telephony = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null) {
                // LISTEN_NONE unregisters the listener; without it, telephony would keep calling a
                // listener whose service is gone.
                telephony.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
            }
            phoneListener = null;
        }
        super.onDestroy();
    }
}
