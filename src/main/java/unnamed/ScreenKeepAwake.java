/*
 * Singleton listener that starts PollingScheduler when the app comes to the foreground and stops
 * it when it leaves. getInstance creates the instance on first call with volume 0 and takes no
 * lock.
 */
package unnamed;

public final class ScreenKeepAwake implements WakeLockListener {
    public static ScreenKeepAwake instance;

    public float volume;

    public SharedLists session;

    public ApiRequestHandler volumeHandler;

    public LogAndFactory mVolumeListener;

    public static ScreenKeepAwake getInstance() {
        if (instance == null) {
            new ApiRequestHandler(29);
            new LogAndFactory(24);
            instance = new ScreenKeepAwake();
            instance.volume = 0.0f;
        }
        return instance;
    }

    @Override
    public final void onForegroundChanged(boolean flag) {
        if(flag) {
            PollingScheduler.start();
        } else {
            // The null check makes stopping with no handler a no-op. Clearing the handler after
            // removing the tick callback leaves no reference to a stopped handler.
            if(PollingScheduler.handler != null) {
                PollingScheduler.handler.removeCallbacks(PollingScheduler.tickRunnable);
                PollingScheduler.handler = null;
            }
        }
    }

}
