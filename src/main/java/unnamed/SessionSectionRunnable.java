package unnamed;

import android.os.SystemClock;

import org.json.JSONObject;

/**
 * The "session" section of DeviceSignalCollector (twin: the SDK's
 * TBLDeviceSignalCollector.addSession): under "ss", dur is the foreground time of the current
 * session in ms and rc the session's request count, which this read advances. Both come from the
 * collector's AppForegroundTracker, which resets them after 30 minutes in the background; without
 * a tracker nothing is written. Only kind 19 is built (by getSignals); target is the collector,
 * argument the signals being filled.
 */
public final class SessionSectionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public SessionSectionRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        AppForegroundTracker tracker = ((DeviceSignalCollector) this.target).reporter;
        if (tracker == null) {
            return;
        }
        JSONObject signals = (JSONObject) this.argument;
        JSONObject session = new JSONObject();
        try {
            long durationMs;
            int requestCount;
            synchronized (tracker.lock) {
                // activeStartMs is -1 while in the background: only the accumulated time counts.
                durationMs = tracker.accumulatedMs;
                if (tracker.activeStartMs != -1L) {
                    durationMs += SystemClock.elapsedRealtime() - tracker.activeStartMs;
                }
                requestCount = tracker.sessionCount++;
            }
            session.put("dur", durationMs);
            session.put("rc", requestCount);
        } catch (Exception e) {
            DeviceSignalCollector.logError("session: duration / request-count", e);
        }
        DeviceSignalCollector.putSection(signals, "ss", session);
    }
}
