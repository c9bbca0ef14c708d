/*
 * Tracks whether the screen or the keyguard is locked. When the combined locked state flips, it
 * tells every entry in SharedLists whose view is still referenced, through a native
 * setDeviceLockState call. Both flags are stored on every call, even when nothing was sent.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Collections;

public final class DeviceLockMonitor {
    public static final DeviceLockMonitor INSTANCE = new DeviceLockMonitor();

    public WeakReference listenerRef;

    public boolean keyguardLocked = false;

    public boolean screenLocked = false;

    public final void updateLockState(boolean isScreenLocked, boolean deviceLocked) {
        // Only the combined state is compared: a change from screen-locked to keyguard-locked
        // stays locked, so no notification goes out.
        if (((!screenLocked && !keyguardLocked) ? 0 : 1) != ((!isScreenLocked && !deviceLocked) ? 0 : 1)) {
            for (Object item : Collections.unmodifiableCollection(SharedLists.instance.items)) {
                final ViewHierarchyEntry entry = (ViewHierarchyEntry) item;
                final StateSync stateSync = entry.stateSync;
                int i;
                if (isScreenLocked || deviceLocked) {
                    i = 1;
                } else {
                    i = 0;
                }

                // Entries whose view has been collected are skipped.
                final WeakHolder holder = ((WeakHolder) stateSync.viewRef);
                if (holder.get() != null) {
                    String value;
                    if (1 != i) {
                        value = "unlocked";
                    } else {
                        value = "locked";
                    }

                    NativeBridge.INSTANCE.callMethod(stateSync.getView(), "setDeviceLockState", value);
                }
            }
        }
        screenLocked = isScreenLocked;
        keyguardLocked = deviceLocked;
    }
}
