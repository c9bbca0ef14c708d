package com.gi.pushlibraryelmundo.service;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.SparseArray;

/**
 * Receives the GCM push intents and hands them to the service of the app
 * ({@link #getServiceClass()}), keeping the device awake until the service calls
 * {@link #completeWakefulIntent(Intent)}.
 */
public abstract class GcmBroadcastReceiver extends BroadcastReceiver {

    private static final String EXTRA_WAKE_LOCK_ID = "com.gi.pushlibraryelmundo.wakelockid";
    // Long enough for the service to show the notification.
    private static final long WAKE_LOCK_TIMEOUT = 60 * 1000;

    private static final SparseArray<PowerManager.WakeLock> activeWakeLocks = new SparseArray<>();
    private static int nextId = 1;

    /**
     * The service that handles the messages.
     */
    public abstract Class<? extends GcmIntentService> getServiceClass();

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(intent);
        service.setComponent(new ComponentName(context.getPackageName(), getServiceClass().getName()));
        synchronized (activeWakeLocks) {
            int id = nextId++;
            if (nextId <= 0) {
                nextId = 1;
            }
            service.putExtra(EXTRA_WAKE_LOCK_ID, id);
            if (context.startService(service) == null) {
                return;
            }
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "pushlibrary:wake:" + id);
            wakeLock.setReferenceCounted(false);
            wakeLock.acquire(WAKE_LOCK_TIMEOUT);
            activeWakeLocks.put(id, wakeLock);
        }
        setResultCode(android.app.Activity.RESULT_OK);
    }

    /**
     * Releases the wake lock taken for the intent; false when it had none (or it was released).
     */
    public static boolean completeWakefulIntent(Intent intent) {
        int id = intent != null ? intent.getIntExtra(EXTRA_WAKE_LOCK_ID, 0) : 0;
        if (id == 0) {
            return false;
        }
        synchronized (activeWakeLocks) {
            PowerManager.WakeLock wakeLock = activeWakeLocks.get(id);
            if (wakeLock == null) {
                return false;
            }
            wakeLock.release();
            activeWakeLocks.remove(id);
            return true;
        }
    }
}
