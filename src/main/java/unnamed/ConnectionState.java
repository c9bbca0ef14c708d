package unnamed;

/**
 * Represents the state of the connection flow.
 */
public enum ConnectionState {
    /**
     * Declaration order fixes ordinal(), so reordering changes any ordinal-based comparison.
     */
    Disconnected,
    GettingToken,
    Connecting,
    Authenticating,
    Connected
}
