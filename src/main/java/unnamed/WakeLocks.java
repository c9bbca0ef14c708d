/*
 * Creates wake locks tagged "WorkManager: ProcessorForegroundLck" and records each one with its
 * tag in WakeLockRegistry under that registry's lock.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

public abstract class WakeLocks {

    public static final PowerManager.WakeLock createWakeLock(Context context) {
        Object service = context.getApplicationContext().getSystemService("power");
        PowerManager powerManager = (PowerManager) service;
        String tag = "WorkManager: ".concat("ProcessorForegroundLck");
        // Level 1 is PowerManager.PARTIAL_WAKE_LOCK. The lock is returned without being acquired.
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(1, tag);
        synchronized (WakeLockRegistry.lock) {
            WakeLockRegistry.wakeLocks.put(wakeLock, tag);
        }
        return wakeLock;
    }

    static {
        Logger2.createTag("WakeLocks");
    }
}
