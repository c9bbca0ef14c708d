package unnamed;

/**
 * Posted to the main thread by ConnectivityCallback (kind 0) when the default network becomes
 * available (true) or is lost (false); it hands the new state to the callback's
 * FrameworkConnectivityMonitor.
 */
public final class NetworkAvailabilityTask implements Runnable {
    public final ConnectivityCallback callback;
    public final boolean available;

    public NetworkAvailabilityTask(ConnectivityCallback callback, boolean available) {
        this.callback = callback;
        this.available = available;
    }

    @Override
    public void run() {
        ((FrameworkConnectivityMonitor) this.callback.mNetworkChangeNotifierAutoDetect).onConnectivityChange(this.available);
    }
}
