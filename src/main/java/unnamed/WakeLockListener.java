package unnamed;

/**
 * Told by ForegroundTracker2 when the app comes to the foreground (true) or leaves it (false), so
 * work that only matters while the app is in use can start and stop (ScreenKeepAwake, ConsentState).
 */
public interface WakeLockListener {
    void onForegroundChanged(boolean inForeground);
}
