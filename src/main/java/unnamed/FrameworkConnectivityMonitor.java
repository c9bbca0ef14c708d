package unnamed;

import android.net.ConnectivityManager;

/**
 * Connectivity watcher of ConnectivityMonitor's context mode (Glide's framework connectivity
 * monitor for API 24+): it holds the ConnectivityManager supplier, the listener told of changes,
 * whether a network is connected, and the default-network callback ConnectivityMonitor.register
 * registers. The callback posts each change to the main thread, where onConnectivityChange runs.
 */
public final class FrameworkConnectivityMonitor {
    public final ValueProvider managerSupplier;
    public final StateListener listener;
    /** Seeded by ConnectivityMonitor.register from the active network, then kept by the callback. */
    public boolean connected;
    public final ConnectivityManager.NetworkCallback callback = new ConnectivityCallback(0, this);

    public FrameworkConnectivityMonitor(ValueProvider managerSupplier, StateListener listener) {
        this.managerSupplier = managerSupplier;
        this.listener = listener;
    }

    /**
     * Main thread only. Records the new state and tells the listener, but only when the state
     * actually changed.
     */
    public void onConnectivityChange(boolean newState) {
        ResultUtils.assertMainThread();
        boolean wasConnected = this.connected;
        this.connected = newState;
        if (wasConnected != newState) {
            this.listener.onStateChanged(newState);
        }
    }
}
