package unnamed;

import android.content.Context;
import android.os.PowerManager;

/**
 * The one wake lock held while a background intent travels to the messaging service
 * (DispatchHolder2.bindToService acquires it under lock for an intent not yet marked wakeful).
 * It is partial and reference counted, so each acquire needs its own release.
 */
public final class WakefulIntentLock {
    public static final Object lock = new Object();
    public static PowerManager.WakeLock wakeLock;

    private WakefulIntentLock() {
    }

    /**
     * Creates the wake lock on the first call; later calls keep the existing one. Callers hold lock.
     */
    public static void init(Context context) {
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:com.google.firebase.iid.WakeLockHolder");
            wakeLock.setReferenceCounted(true);
        }
    }
}
