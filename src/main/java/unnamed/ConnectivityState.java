/*
 * Enumerates five connection states, and the constants carry no data.
 */
package unnamed;

public enum ConnectivityState {
    CONNECTING, READY, TRANSIENT_FAILURE, IDLE, SHUTDOWN
}
