// Stand-in for the entry object of an SDK that the source no longer names: MainContainerActivity and
// CMSSingleDetailActivity call AnalyticsHolder.getInstance().start() in onCreate. Called members only; start()
// keeps the session start time.
package unnamed;

import android.os.SystemClock;

public final class AnalyticsHolder {
    private static final AnalyticsHolder INSTANCE = new AnalyticsHolder();

    private long sessionStart;

    private AnalyticsHolder() {
    }

    public static AnalyticsHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        if (sessionStart == 0) {
            sessionStart = SystemClock.elapsedRealtime();
        }
    }
}
