/*
 * Measures foreground time with the monotonic elapsedRealtime clock and clears the running total
 * after a long stay in the background. The constructor opens an active span and registers itself
 * as a listener on the host's queue. onBackground closes the span into accumulatedMs and stamps
 * backgroundStartMs, and onForeground reopens it. Both callbacks change the shared fields under
 * one lock, and any failure is logged and swallowed rather than thrown to the caller.
 */
package unnamed;

import android.os.SystemClock;

public final class AppForegroundTracker implements ForegroundListener {
    public final ActiveResources host;
    public final Object lock;
    public int sessionCount;
    public long backgroundStartMs;
    public long accumulatedMs;
    public long activeStartMs;

    public AppForegroundTracker(ActiveResources host) {
        this.host = host;
        lock = new Object();
        activeStartMs = SystemClock.elapsedRealtime();
        // -1 marks that the app has never gone to the background, so the first onForeground cannot
        // trigger a reset.
        backgroundStartMs = -1;
        ((ForegroundMonitor) host.queue).addListener(this);
    }

    @Override
    public boolean isHandled() {
        return false;
    }

    @Override
    public void onForeground() {
        try {
            synchronized (lock) {

                long nowMs = SystemClock.elapsedRealtime();
                boolean isFirstStartup = backgroundStartMs == -1L;
                if (!isFirstStartup) {
                    long durationInBackgroundMs = nowMs - backgroundStartMs;
                    // 1,800,000 ms is 30 minutes; for example, background at 100,000 and
                    // foreground at 1,900,000 gives exactly 1,800,000, which resets both totals.
                    if (durationInBackgroundMs >= 1_800_000L) {
                        accumulatedMs = 0L;
                        sessionCount = 0;
                    }
                }

                activeStartMs = nowMs;
            }
        } catch (Throwable t) {
            Logger3.logError("voe", "onAppEnteredForeground failed: " + t.getMessage(), t);
        }
    }

    @Override
    public void onBackground() {
        try {
            synchronized (lock) {

                long nowMs = SystemClock.elapsedRealtime();
                // -1 means no span is open, so a repeated onBackground cannot add the same time
                // twice.
                if (activeStartMs != -1L) {
                    accumulatedMs = accumulatedMs + (nowMs - activeStartMs);
                    activeStartMs = -1L;
                }
                backgroundStartMs = nowMs;
            }
        } catch (Throwable t) {
            Logger3.logError("voe", "onAppEnteredBackground failed: " + t.getMessage(), t);
        }
    }
}
