package unnamed;

/**
 * Told on the main thread when the device's connectivity changes; newState is true when a
 * network is connected.
 */
public interface StateListener {
    void onStateChanged(boolean newState);
}
