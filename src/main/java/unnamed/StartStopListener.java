package unnamed;

/**
 * Told when the work it follows starts and when it stops.
 */
public interface StartStopListener {
    void onStarted();

    void onStopped();
}
