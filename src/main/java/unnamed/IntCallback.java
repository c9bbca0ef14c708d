package unnamed;

/**
 * Told an int value, such as the current network type when a listener registers with the network
 * type monitor (SwitchingRunnable kind 10 delivers it on the monitor's handler).
 */
public interface IntCallback {
    void onValue(int value);
}
