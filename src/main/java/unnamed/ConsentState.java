/*
 * A singleton WakeLockListener. On each rise of onForegroundChanged from false to true, it stamps
 * lastChanged with the current time, but only if that time is after the earlier stamp. When
 * notifyListeners is set, it then pushes a copy of the stamp to every registered session's
 * tracker.
 */
package unnamed;

import java.util.Collections;
import java.util.Date;

public final class ConsentState implements WakeLockListener {
    public static final ConsentState INSTANCE;
    public MultiTypeHolder3 config;
    public Date lastChanged;
    public boolean notifyListeners;
    public ForegroundTracker2 listener;
    public boolean enabled;

    static {
        ForegroundTracker2 foregroundTracker = new ForegroundTracker2();

        ConsentState consentState = new ConsentState();
        consentState.config = new MultiTypeHolder3(18);
        consentState.listener = foregroundTracker;
        INSTANCE = consentState;
    }

    @Override
    public final void onForegroundChanged(boolean enabled) {
        // Only a false-to-true change acts; repeated true calls do nothing, because enabled is
        // updated at the end of every call.
        if (!this.enabled && enabled) {
            this.config.getClass();
            Date now = new Date();

            Date date = this.lastChanged;
            // If the clock reads no later than the earlier stamp, such as after the clock moves
            // back, the stamp and the trackers stay as they are.
            if (date == null || now.after(date)) {
                this.lastChanged = now;

                if (this.notifyListeners) {
                    for (Object item : Collections.unmodifiableCollection(SessionRegistry.instance.sessions)) {
                        Session session = (Session) item;
                        SessionTracker tracker = session.tracker;
                        Date date2 = this.lastChanged;

                        // Each tracker gets its own clone, so no tracker can change the stored
                        // date or another tracker's copy.
                        tracker.onDateChanged(date2 != null ? (Date) date2.clone() : null);
                    }
                }
            }
        }

        this.enabled = enabled;
    }
}
